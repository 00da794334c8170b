/*
 * Keeps the RulerModel's int k() value from construction; each undo passes it to d(int) and stores
 * what k() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerKEdit extends UndoEdit {

  private RulerModel target;
  private int previous;

  public RulerKEdit(RulerModel target) {
    this.target = target;
    previous = target.k();
  }
  
  @Override
  public void undo() {
    int i = previous;
    previous = target.k();
    target.d(i);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
