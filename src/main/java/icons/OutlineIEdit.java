/*
 * Keeps the OutlineModel's int g() value from construction; each undo passes it to a(int) and
 * stores what g() returned just before.
 */
package icons;

// undo for a OutlineModel outline change.
public class OutlineIEdit extends UndoEdit {

  private OutlineModel target;
  private int previous;

  public OutlineIEdit(OutlineModel target) {
    this.target = target;
    previous = target.g();
  }
  
  @Override
  public void undo() {
    int outline = previous;
    previous = target.g();
    target.a(outline);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
