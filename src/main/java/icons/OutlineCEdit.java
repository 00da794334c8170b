/*
 * Records the OutlineModel's c() point when built; each undo passes it to b(Point2D) after storing
 * what c() currently returns, and dispose drops both references.
 */
package icons;

// undo for a OutlineModel outline change.
public class OutlineCEdit extends UndoEdit {

  private OutlineModel target;
  private java.awt.geom.Point2D previous;

  public OutlineCEdit(OutlineModel target) {
    this.target = target;
    previous = target.c();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.c();
    target.b(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
