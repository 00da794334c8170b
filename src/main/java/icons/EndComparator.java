/*
 * Orders two rectangles by their end coordinate along the axis that the accessor exposes.
 */
package icons;

import java.awt.Rectangle;

class EndComparator implements SnapComparator {

  final ConnectorRouter manager;

  EndComparator(ConnectorRouter manager) {
    this.manager = manager;
  }

  /**
   * Compares x plus width. For example, one at x=10 with width 30 ends at 40, and the other at
   * x=20 with width 5 ends at 25, giving 15.
   */
  public int compare(SnapAccessor geometry, Rectangle one, Rectangle other) {
    return geometry.getRectX(one) + geometry.getRectWidth(one) -
      (geometry.getRectX(other) + geometry.getRectWidth(other));
  }
}
