/*
 * Keeps the ZoomModel's double l() value from construction; each undo passes it to g(double) and
 * stores what l() returned just before.
 */
package icons;

// undo for a ZoomModel zoom change.
public class ZoomLEdit extends UndoEdit {

  private ZoomModel target;
  private double previous;

  public ZoomLEdit(ZoomModel target) {
    this.target = target;
    previous = target.l();
  }
  
  @Override
  public void undo() {
    double dimension = previous;
    previous = target.l();
    target.g(dimension);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
