/*
 * Records the OutlineModel's e() point when built; each undo passes it to d(Point2D) after storing
 * what e() currently returns, and dispose drops both references.
 */
package icons;

// undo for a OutlineModel outline change.
public class OutlineEEdit extends UndoEdit {

  private OutlineModel target;
  private java.awt.geom.Point2D previous;

  public OutlineEEdit(OutlineModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.e();
    target.d(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
