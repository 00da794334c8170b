/*
 * Keeps the ScaleModel's double d() value from construction; each undo passes it to c(double) and
 * stores what d() returned before.
 */
package icons;

// undo for a ScaleModel scale change.
public class ScaleDEdit extends UndoEdit {

  private ScaleModel target;
  private double previous;

  public ScaleDEdit(ScaleModel target) {
    this.target = target;
    previous = target.d();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.d();
    target.c(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
