/*
 * Keeps the RulerModel's double a() value from construction; each undo hands it to a(double) and
 * stores what a() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerAEdit extends UndoEdit {

  private RulerModel target;
  private double previous;

  public RulerAEdit(RulerModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    double d = previous;
    previous = target.a();
    target.a(d);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
