/*
 * Records the GridModel's b() point when built; each undo passes it to b(Point2D) after storing
 * the current point, and dispose drops both references.
 */
package icons;

// undo for a GridModel point change.
public class GridBEdit extends UndoEdit {

  private GridModel target;
  private java.awt.geom.Point2D previous;

  public GridBEdit(GridModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    java.awt.geom.Point2D point = previous;
    previous = target.b();
    target.b(point);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
