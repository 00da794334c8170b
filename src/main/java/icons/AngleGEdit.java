/*
 * Keeps the AngleModel's g() value from construction; each undo passes it to f(double) and stores
 * what g() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleGEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleGEdit(AngleModel target) {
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
