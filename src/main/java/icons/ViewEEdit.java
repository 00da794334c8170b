/*
 * Records the ViewModel's e() AffineTransform when built; each undo passes it to
 * a(AffineTransform) after storing what e() currently returns, and dispose drops both references.
 */
package icons;

// undo for a view's transform change.
public class ViewEEdit extends UndoEdit {

  private ViewModel target;
  private java.awt.geom.AffineTransform previous;

  public ViewEEdit(ViewModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    java.awt.geom.AffineTransform view = previous;
    previous = target.e();
    target.a(view);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
