/*
 * Keeps the AngleModel's a() value from construction; each undo hands it to a(double) and stores
 * what a() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleAEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleAEdit(AngleModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.a();
    target.a(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
