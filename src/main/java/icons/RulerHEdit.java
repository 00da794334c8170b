/*
 * Keeps the RulerModel's int h() value from construction; each undo passes it to a(int) and stores
 * what h() returned before.
 */
package icons;

// undo for a RulerModel ruler change.
public class RulerHEdit extends UndoEdit {

  private RulerModel target;
  private int previous;

  public RulerHEdit(RulerModel target) {
    this.target = target;
    previous = target.h();
  }
  
  @Override
  public void undo() {
    int i = previous;
    previous = target.h();
    target.a(i);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
