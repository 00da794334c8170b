/*
 * Keeps the ScaleModel's double g() value from construction; each undo passes it to f(double) and
 * stores what g() returned before.
 */
package icons;

// undo for a ScaleModel scale change.
public class ScaleGEdit extends UndoEdit {

  private ScaleModel target;
  private double previous;

  public ScaleGEdit(ScaleModel target) {
    this.target = target;
    previous = target.g();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.g();
    target.f(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
