/*
 * Keeps the AngleModel's e() value from construction; each undo passes it to d(double) and stores
 * what e() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleEEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleEEdit(AngleModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.e();
    target.d(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
