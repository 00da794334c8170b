/*
 * Records the TransformModel's g() point when built; each undo passes it to b(Point2D) after
 * storing what g() currently returns, and dispose drops both references.
 */
package icons;

// undo for a TransformModel point change.
public class TransformGEdit extends UndoEdit {

  private TransformModel target;
  private java.awt.geom.Point2D previous;

  public TransformGEdit(TransformModel target) {
    this.target = target;
    previous = target.g();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.g();
    target.b(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
