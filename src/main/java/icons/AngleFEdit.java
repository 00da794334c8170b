/*
 * Keeps the AngleModel's f() value from construction; each undo passes it to e(double) and stores
 * what f() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleFEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleFEdit(AngleModel target) {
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
