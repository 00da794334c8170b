/*
 * Item source that also records a point. SelectionSnapTask uses that point as the one being moved.
 */
package icons;

import java.awt.Point;

class PointItemSource extends ItemSource {

  private final Point point;
  final ConnectorRouter manager3;

  public PointItemSource(ConnectorRouter layout, Element2 item, Point point) {
    super(layout, item);
    this.manager3 = layout;
    this.point = point;
  }

  public Point getPoint() {
    return this.point;
  }

}
