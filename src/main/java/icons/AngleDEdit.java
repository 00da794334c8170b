/*
 * Keeps the AngleModel's d() value from construction; each undo passes it to c(double) and stores
 * what d() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleDEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleDEdit(AngleModel target) {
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
