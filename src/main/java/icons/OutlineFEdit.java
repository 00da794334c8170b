/*
 * Records the OutlineModel's b() point when built; each undo passes it to a(Point2D) after storing
 * what b() currently returns, and dispose drops both references.
 */
package icons;

// undo for a OutlineModel outline change.
public class OutlineFEdit extends UndoEdit {

  private OutlineModel target;
  private java.awt.geom.Point2D previous;

  public OutlineFEdit(OutlineModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.b();
    target.a(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
