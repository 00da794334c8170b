/*
 * Records the PathModel's i() point when built; each undo passes it to d(Point2D) after storing
 * what i() returns, and dispose drops both references.
 */
package icons;

// undo for a PathModel point change.
public class PathIEdit extends UndoEdit {

  private PathModel target;
  private java.awt.geom.Point2D previous;

  public PathIEdit(PathModel target) {
    this.target = target;
    previous = target.i();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.i();
    target.d(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
