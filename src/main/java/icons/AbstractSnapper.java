/*
 * Base GuideRules implementation with permissive defaults. It is never active and accepts no
 * drops, but it allows every snap, move, resize and target change. Item candidacy is delegated to
 * DefaultSnapper.isSnapTarget, and every shape counts as a candidate.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class AbstractSnapper implements GuideRules {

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

  /**
   * Uses DefaultSnapper's static rule, so both classes judge item candidates the same way.
   */
  public boolean isSnapCandidate(DiagramNode item, Component other, boolean sameRegion) {
    return DefaultSnapper.isSnapTarget(item, other, sameRegion);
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
   * Final, so subclasses cannot turn on shape snapping or shape resizing; canShapeMove below stays
   * overridable.
   */
  public final boolean canShapeSnap(Element2 shape) {
    return false;
  }

  public final boolean canShapeResize(Element2 shape) {
    return false;
  }

  public boolean canShapeMove(Element2 shape) {
    return false;
  }

  /**
   * These three guide methods are final and empty, so no subclass can add item or shape guides
   * through them.
   */
  public final void addItemGuides(DiagramNode item, boolean horizontal, SnapTable livemgr) {
  }

  public final void addShapeGuides(Element2 shape, boolean horizontal, SnapTable livemgr) {
  }

  public final void addShapeGuidesAt(Element2 shape, Point moved, Rectangle area, Component canvas, SnapTable target) {
  }
}
