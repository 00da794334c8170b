/*
 * Records the GridModel's a() point when built; each undo passes it to a(Point2D) after storing
 * the current point, and dispose drops both references.
 */
package icons;

// undo for a GridModel point change.
public class GridAEdit extends UndoEdit {

  private GridModel target;
  private java.awt.geom.Point2D previous;

  public GridAEdit(GridModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.a();
    target.a(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
