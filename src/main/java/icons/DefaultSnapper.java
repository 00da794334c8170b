/*
 * Standard snapping rules. Each check allows snapping, moving and resizing, but the snapper is
 * never active and accepts no drops. Its guide methods turn a node's bounds into edge and center
 * lines, or its side midpoints into points, in a SnapTable. Shape guides are a shape's relative
 * points, shifted to the shape's position and kept only inside a given area. The static helpers
 * are public, so AbstractSnapper reuses isSnapTarget.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public final class DefaultSnapper implements GuideRules {

  public boolean isActive() {
    return false;
  }

  public boolean acceptsDrop(ColumnType column, Component child) {
    return false;
  }

  public boolean canSnapTo(DiagramNode item, NamedComponent targetRegion) {
    return true;
  }

  public boolean canSnapFrom(DiagramNode item, NamedComponent targetRegion) {
    return true;
  }

  public boolean applyTarget(NamedComponent targetRegion, boolean adjustCount) {
    return true;
  }

  public boolean isSnapCandidate(DiagramNode item, Component other, boolean sameRegion) {
    return isSnapTarget(item, other, sameRegion);
  }

  public boolean isShapeSnapCandidate(Element2 shape, Component other, boolean sameRegion) {
    return true;
  }

  public boolean allowsMove(DiagramNode item, NamedComponent targetRegion) {
    return true;
  }

  public boolean allowsResize(DiagramNode item, NamedComponent targetRegion) {
    return true;
  }

  /**
   * Registers all six lines from the item's bounds: top, center and bottom, plus left, center and
   * right.
   */
  public void addEdgeGuides(DiagramNode item, Component host, SnapTable target) {
    addAllEdgeLines(item.getBounds(), item, target);
  }

  /**
   * Despite its name, this adds only the four outer edges through addEdgeLines and no center
   * lines.
   */
  public void addCenterGuides(DiagramNode item, Component host, SnapTable target) {
    addEdgeLines(item.getBounds(), item, target);
  }

  /**
   * Looks up the handle on the vertical axis; findHandle below does the same on the horizontal
   * axis.
   */
  public HandleType findHandleAt(DiagramNode item, int coordinate) {
    return sideOfY(item.getBounds(), coordinate);
  }

  public HandleType findHandle(DiagramNode item, int coordinate) {
    return sideOfX(item.getBounds(), coordinate);
  }

  public boolean canShapeSnap(Element2 shape) {
    return true;
  }

  public boolean canShapeResize(Element2 shape) {
    return false;
  }

  public boolean canShapeMove(Element2 shape) {
    return false;
  }

  /**
   * Ignores the horizontal flag: side midpoints always go into both point maps.
   */
  public void addItemGuides(DiagramNode item, boolean horizontal, SnapTable livemgr) {
    addCornerPoints(item, livemgr);
  }

  public void addShapeGuides(Element2 shape, boolean horizontal, SnapTable livemgr) {
  }

  /**
   * The moved point is passed as the excluded point, and the area limits which points are kept.
   */
  public void addShapeGuidesAt(Element2 shape, Point moved, Rectangle area, Component canvas, SnapTable target) {
    addPointsAround(shape.getX(), shape.getY(), shape.getPointSource(), moved, area, true, true, target);
  }

  /**
   * Edges are rounded and centers are floored; for example, y=10 and height=25 gives 10, 22 (from
   * 22.5) and 35. SnapTable drops negative values.
   */
  public static void addAllEdgeLines(Rectangle bounds, DiagramNode item, SnapTable snapper) {
    snapper.addHorizontalEdge((int)Math.round(bounds.getMinY()), item);
    snapper.addHorizontalEdge((int)Math.floor(bounds.getCenterY()), item);
    snapper.addHorizontalEdge((int)Math.round(bounds.getMaxY()), item);
    snapper.addVerticalEdge((int)Math.round(bounds.getMinX()), item);
    snapper.addVerticalEdge((int)Math.floor(bounds.getCenterX()), item);
    snapper.addVerticalEdge((int)Math.round(bounds.getMaxX()), item);
  }

  public static void addEdgeLines(Rectangle bounds, DiagramNode item, SnapTable snapper) {
    snapper.addHorizontalEdge((int)Math.round(bounds.getMinY()), item);
    snapper.addHorizontalEdge((int)Math.round(bounds.getMaxY()), item);
    snapper.addVerticalEdge((int)Math.round(bounds.getMinX()), item);
    snapper.addVerticalEdge((int)Math.round(bounds.getMaxX()), item);
  }

  /**
   * The center is checked first, so when an edge equals the floored center, MIDDLE wins. For
   * example, y=10 and height=1 gives a center of 10.5, floored to 10, which equals the top edge.
   * Any other coordinate returns null.
   */
  public static HandleType sideOfY(Rectangle bounds, int coordinate) {
    if (Math.floor(bounds.getCenterY()) == coordinate) return HandleType.MIDDLE;
    if (Math.round(bounds.getMinY()) == coordinate || Math.round(bounds.getMaxY()) == coordinate) return HandleType.SIDE;
    return null;
  }

  public static HandleType sideOfX(Rectangle bounds, int coordinate) {
    if (Math.floor(bounds.getCenterX()) == coordinate) return HandleType.MIDDLE;
    if (Math.round(bounds.getMinX()) == coordinate || Math.round(bounds.getMaxX()) == coordinate) return HandleType.SIDE;
    return null;
  }

  /**
   * Adds the midpoints of the four sides (top, bottom, left, right), not the corners. A null item
   * adds nothing.
   */
  public static void addCornerPoints(DiagramNode item, SnapTable snapper) {
    if (item != null) {
      snapper.addPoint(new Point(item.getCenterX(), item.getY()));
      snapper.addPoint(new Point(item.getCenterX(), item.getBottom()));
      snapper.addPoint(new Point(item.getX(), item.getCenterY()));
      snapper.addPoint(new Point(item.getRight(), item.getCenterY()));
    }
  }

  /**
   * Items in the same region always qualify. A NodeView is left to ConnectorRouter. Anything else
   * qualifies unless it is the item itself, by reference.
   */
  public static boolean isSnapTarget(DiagramNode item, Component other, boolean sameRegion) {
    if (sameRegion) return true;
    if (other instanceof NodeView) return ConnectorRouter.isSnapAllowed(item, other);
    return item != other;
  }

  /**
   * Points from adap are relative and are moved by (tx, ty). For example, (5,8) with tx=100 and
   * ty=50 becomes (105,58).
   */
  public static void addPointsAround(int tx, int ty, PointSource adap, Point exclude, Rectangle maxDist, boolean h, boolean v, SnapTable target) {
    if (adap != null) {
      for (Point aux : adap.getPoints()) {
        // The exclusion compares references, so a different Point with equal coordinates is still
        // added.
        if (aux != exclude) {
          aux = new Point(tx + aux.x, ty + aux.y);
          if (maxDist.contains(aux)) target.addPointTo(aux, h, v);
        }
      }
    }
  }
}
