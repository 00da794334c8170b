/*
 * Records the PathModel's f() point when built; each undo passes it to a(Point2D) after storing
 * what f() returns, and dispose drops both references.
 */
package icons;

// undo for a PathModel point change.
public class PathFEdit extends UndoEdit {

  private PathModel target;
  private java.awt.geom.Point2D previous;

  public PathFEdit(PathModel target) {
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
