/*
 * Keeps the RulerModel's int j() value from construction; each undo passes it to c(int) and stores
 * what j() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerJEdit extends UndoEdit {

  private RulerModel target;
  private int previous;

  public RulerJEdit(RulerModel target) {
    this.target = target;
    previous = target.j();
  }
  
  @Override
  public void undo() {
    int rule = previous;
    previous = target.j();
    target.c(rule);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
