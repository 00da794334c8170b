/*
 * Keeps the RulerModel's double b() value from construction; each undo hands it to b(double) and
 * stores what b() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerBEdit extends UndoEdit {

  private RulerModel target;
  private double previous;

  public RulerBEdit(RulerModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    double d = previous;
    previous = target.b();
    target.b(d);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
