/*
 * Keeps the ZoomModel's double m() value from construction; each undo passes it to h(double) and
 * stores what m() returned just before.
 */
package icons;

// undo for a ZoomModel zoom change.
public class ZoomMEdit extends UndoEdit {

  private ZoomModel target;
  private double previous;

  public ZoomMEdit(ZoomModel target) {
    this.target = target;
    previous = target.m();
  }
  
  @Override
  public void undo() {
    double dimension = previous;
    previous = target.m();
    target.h(dimension);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
