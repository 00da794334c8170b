/*
 * Keeps the ScaleModel's double f() value from construction; each undo passes it to e(double) and
 * stores what f() returned before.
 */
package icons;

// undo for a ScaleModel scale change.
public class ScaleFEdit extends UndoEdit {

  private ScaleModel target;
  private double previous;

  public ScaleFEdit(ScaleModel target) {
    this.target = target;
    previous = target.f();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.f();
    target.e(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
