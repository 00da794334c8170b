/*
 * Gives shared guide code a view of the vertical axis. It maps the accessor's four guide maps onto
 * SnapTable maps and keeps the active selection and guide in the router's vertical fields. It also
 * draws guide lines, spacing boxes and arrowheads through the router, which clips them.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

// Axis accessor for the vertical direction: the "X" accessors read y coordinates and heights.
class SnapGeometry implements GuideAccessor {

  final ConnectorRouter manager;

  SnapGeometry(ConnectorRouter manager) {
    this.manager = manager;
  }

  /**
   * The guide maps are fixed here: left uses horizontal edges, right uses y points, top uses
   * horizontal mids, and bottom uses vertical mids.
   */
  public TreeMap getLeftGuideMap(SnapTable target) {
    return target.getHorizontalEdges();
  }

  public TreeMap getRightGuideMap(SnapTable target) {
    return target.getYPoints();
  }

  public TreeMap getTopGuideMap(SnapTable target) {
    return target.getHorizontalMids();
  }

  public TreeMap getBottomGuideMap(SnapTable target) {
    return target.getVerticalMids();
  }

  public HandleType findHandle(GuideRules snapper, Box item, int y) {
    return snapper.findHandleAt(item, y);
  }

  /**
   * Non-indexed targets return null, and indexed ones need their SnapValues already set.
   */
  public Double getLeadingOffset(AlignmentTarget item) {
    return (item instanceof IndexedSnapItem ? ((IndexedSnapItem)item).getValues().getCenter() : null);
  }

  public Double getTrailingOffset(AlignmentTarget item) {
    return (item instanceof IndexedSnapItem ? ((IndexedSnapItem)item).getValues().getSize() : null);
  }

  public void setPointX(Point p, int x) { p.y = x; }

  public int getPointX(Point p) { return p.y; }
  public int getRectX(Rectangle p) { return p.y; }
  public int getItemX(Box item) { return item.getY(); }
  public int getRectWidth(Rectangle p) { return p.height; }
  public int getItemWidth(Box item) { return item.getHeight(); }

  public int getItemY(Box item) { return item.getX(); }
  public int getShapeY(Element2 item) { return item.getX(); }
  public int getPointY(Point p) { return p.x; }
  public int getRectY(Rectangle p) { return p.x; }
  public int getItemHeight(Box item) { return item.getWidth(); }
  public int getRectHeight(Rectangle p) { return p.width; }

  /**
   * Compares by reference and returns true only when the stored selection actually changed.
   */
  public boolean setActiveSelection(SnapLayer current) {
    if (manager.verticalSelection != current) {
      manager.verticalSelection = current;
      return true;
    }
    return false;
  }

  public SnapLayer getActiveSelection() {
    return manager.verticalSelection;
  }

  /**
   * Like setActiveSelection, this reports a change only when a different GuideLine reference is
   * stored.
   */
  public boolean setActiveGuide(GuideLine info) {
    if (manager.verticalSpan != info) {
      manager.verticalSpan = info;
      return true;
    }
    return false;
  }

  public GuideLine getActiveGuide() {
    return manager.verticalSpan;
  }

  /**
   * Draws a horizontal line at height guide, from x position start to x position end.
   */
  public void drawGuideLine(Graphics2D g, int start, int end, int guide, Rectangle clip) {
    manager.drawSegment(g, start, guide, end, guide, clip);
  }

  /**
   * Treats the three rectangles as stacked top to bottom. It marks the gap from the bottom of one
   * to the top of other, and the gap from the bottom of other to the top of next. Each gap gets a
   * vertical bar to the right of all three rectangles.
   */
  public void drawGuideBox(Graphics2D g, Rectangle one, Rectangle other, Rectangle next, Rectangle clip) {
    int x1 = one.y + one.height;
    int y1 = other.y;
    int x2 = other.y + other.height;
    int y2 = next.y;
    // The bar sits 10 pixels right of the furthest right edge, but no closer than 10 pixels to the
    // visible right edge. For example, right edges of 100, 120 and 90 give 130, and a visible area
    // ending at 135 caps it at 125.
    int top = Math.max(one.x + one.width, Math.max(other.x + other.width, next.x + next.width));
    top += 10;
    Rectangle visible = manager.getHost().getVisibleRect();
    top = Math.min(top, visible.x + visible.width - 10);
    // Short horizontal leaders run from each rectangle's right edge out to the bar at every gap
    // boundary.
    manager.drawSegment(g, one.x + one.width, x1, top, x1, clip);
    manager.drawSegment(g, other.x + other.width, y1, top, y1, clip);
    manager.drawSegment(g, other.x + other.width, x2, top, x2, clip);
    manager.drawSegment(g, next.x + next.width, y2, top, y2, clip);
    // The bar itself spans each gap.
    manager.drawSegment(g, top, x1, top, y1, clip);
    manager.drawSegment(g, top, x2, top, y2, clip);
    // Each arrowhead points at a gap boundary, with its body inside the gap.
    drawDownArrow(g, top, x1, clip);
    drawUpArrow(g, top, y1, clip);
    drawDownArrow(g, top, x2, clip);
    drawUpArrow(g, top, y2, clip);
  }

  public void drawGuideSet(Graphics2D g, ArrayList points1, ArrayList points2, ArrayList points3, Rectangle clip) {
    Rectangle one = boundsOf(points1);
    Rectangle other = boundsOf(points2);
    Rectangle next = boundsOf(points3);
    drawGuideBox(g, one, other, next, clip);
  }

  /**
   * Starts as a zero-size rectangle at the first point and grows to cover the rest. For example,
   * (5,5) and (15,20) give x=5, y=5, width 10, height 15. An empty list throws
   * IndexOutOfBoundsException.
   */
  private Rectangle boundsOf(ArrayList points) {
    Rectangle bounds = new Rectangle((Point)points.get(0));
    for (Iterator iter = points.iterator(); iter.hasNext();) {
      Point p = (Point)iter.next();
      bounds.add(p);
    }
    return bounds;
  }

  /**
   * Triangle with its tip at (x, y) and a 6-pixel base 6 pixels lower on screen; drawUpArrow
   * mirrors it 6 pixels higher.
   */
  private void drawDownArrow(Graphics2D g, int x, int y, Rectangle clip) {
    GeneralPath arrow = new GeneralPath();
    arrow.moveTo(x, y);
    arrow.lineTo(x + 3, y + 6);
    arrow.lineTo(x - 3, y + 6);
    arrow.closePath();
    manager.fillShape(g, arrow, clip);
  }

  private void drawUpArrow(Graphics2D g, int x, int y, Rectangle clip) {
    GeneralPath arrow = new GeneralPath();
    arrow.moveTo(x, y);
    arrow.lineTo(x + 3, y - 6);
    arrow.lineTo(x - 3, y - 6);
    arrow.closePath();
    manager.fillShape(g, arrow, clip);
  }

}
