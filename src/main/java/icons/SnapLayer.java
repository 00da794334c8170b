/*
 * One level of guide data with its own box and point lists. The limits go to GuideBase, and the
 * parent link chains levels together. The getters return the live lists, so callers' changes
 * affect the layer.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;

class SnapLayer extends GuideBase {

  private final ArrayList boxes = new ArrayList();
  private final ArrayList points = new ArrayList();
  private final SnapLayer parent;
  final ConnectorRouter manager;

  public SnapLayer(ConnectorRouter layout, int maxItems, int maxPoints, int anchorOffset, SnapLayer parent) {
    super(layout, maxItems, maxPoints, anchorOffset);
    this.manager = layout;
    this.parent = parent;
  }

  public ArrayList getBoxes() {
    return this.boxes;
  }

  public void addBox(DiagramNode b) {
    getBoxes().add(b);
  }

  public ArrayList getPoints() {
    return this.points;
  }

  public void addPoint(Point p) {
    getPoints().add(p);
  }

  public SnapLayer getParent() {
    return this.parent;
  }
}
