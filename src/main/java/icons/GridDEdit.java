/*
 * Records the GridModel's d() point when built; each undo passes it to d(Point2D) after storing
 * the current point, and dispose drops both references.
 */
package icons;

// undo for a GridModel point change.
public class GridDEdit extends UndoEdit {

  private GridModel target;
  private java.awt.geom.Point2D previous;

  public GridDEdit(GridModel target) {
    this.target = target;
    previous = target.d();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.d();
    target.d(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
