/*
 * Orders two rectangles by their start coordinate along the accessor's axis.
 */
package icons;

import java.awt.Rectangle;

class StartComparator implements SnapComparator {

  final ConnectorRouter manager;

  StartComparator(ConnectorRouter manager) {
    this.manager = manager;
  }

  /**
   * For example, starts of 30 and 10 give 20, so the first rectangle sorts after the second.
   */
  public int compare(SnapAccessor geometry, Rectangle one, Rectangle other) {
    return geometry.getRectX(one) - geometry.getRectX(other);
  }
}
