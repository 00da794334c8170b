/*
 * Records the PointModel's a() point when built; each undo passes it to a(Point2D) after storing
 * the current point, and dispose drops both references.
 */
package icons;

// undo for a PointModel point change.
public class PointAnchorEdit extends UndoEdit {

  private PointModel target;
  private java.awt.geom.Point2D previous;

  public PointAnchorEdit(PointModel target) {
    this.target = target;
    this.previous = target.a();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D a = previous;
    previous = target.a();
    target.a(a);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
