/*
 * Records the TransformModel's f() point when built; each undo passes it to a(Point2D) after
 * storing what f() currently returns, and dispose drops both references.
 */
package icons;

// undo for a TransformModel point change.
public class TransformFEdit extends UndoEdit {

  private TransformModel target;
  private java.awt.geom.Point2D previous;

  public TransformFEdit(TransformModel target) {
    this.target = target;
    previous = target.f();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.f();
    target.a(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
