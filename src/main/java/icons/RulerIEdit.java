/*
 * Keeps the RulerModel's int i() value from construction; each undo passes it to b(int) and stores
 * what i() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerIEdit extends UndoEdit {

  private RulerModel target;
  private int previous;

  public RulerIEdit(RulerModel target) {
    this.target = target;
    previous = target.i();
  }
  
  @Override
  public void undo() {
    int i = previous;
    previous = target.i();
    target.b(i);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
