/*
 * Records the GridModel's c() point when built; each undo passes it to c(Point2D) after storing
 * the current point, and dispose drops both references.
 */
package icons;

// undo for a GridModel point change.
public class GridCEdit extends UndoEdit {

  private GridModel target;
  private java.awt.geom.Point2D previous;

  public GridCEdit(GridModel target) {
    this.target = target;
    previous = target.c();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.c();
    target.c(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
