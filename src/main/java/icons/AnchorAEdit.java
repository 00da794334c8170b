/*
 * Captures an AnchorModel's a() point when built; each undo passes the stored point to a(Point2D)
 * after keeping the current one, and dispose drops both references.
 */
package icons;

// undo for a AnchorModel anchor-point change.
public class AnchorAEdit extends UndoEdit {

  private AnchorModel target;
  private java.awt.geom.Point2D previous;

  public AnchorAEdit(AnchorModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.a();
    target.a(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
