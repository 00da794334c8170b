/*
 * Records the PathModel's h() point when built; each undo passes it to c(Point2D) after storing
 * what h() returns, and dispose drops both references.
 */
package icons;

// undo for a PathModel point change.
public class PathHEdit extends UndoEdit {

  private PathModel target;
  private java.awt.geom.Point2D previous;

  public PathHEdit(PathModel target) {
    this.target = target;
    previous = target.h();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.h();
    target.c(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
