/*
 * Keeps the AngleModel's b() value from construction; each undo hands it to b(double) and stores
 * what b() returned just before.
 */
package icons;

// undo for a AngleModel angle change.
public class AngleBEdit extends UndoEdit {

  private AngleModel target;
  private double previous;

  public AngleBEdit(AngleModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    double r = previous;
    previous = target.b();
    target.b(r);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
