/*
 * Records the PathModel's g() point when built; each undo passes it to b(Point2D) after storing
 * what g() returns, and dispose drops both references.
 */
package icons;

// undo for a PathModel point change.
public class PathGEdit extends UndoEdit {

  private PathModel target;
  private java.awt.geom.Point2D previous;

  public PathGEdit(PathModel target) {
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
