/*
 * Keeps the OutlineModel's boolean h() value from construction; each undo passes it to a(boolean)
 * and stores what h() returned just before.
 */
package icons;

// undo for a OutlineModel flag change.
public class OutlineHEdit extends UndoEdit {

  private OutlineModel target;
  private boolean previous;

  public OutlineHEdit(OutlineModel target) {
    this.target = target;
    previous = target.h();
  }
  
  @Override
  public void undo() {
    boolean stored = previous;
    previous = target.h();
    target.a(stored);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
