/*
 * Records the PointModel's b() text when built; each undo passes it to a(String) after storing the
 * current text, and dispose drops both references.
 */
package icons;

// undo for a PointModel text change.
public class TextEdit extends UndoEdit {

  private PointModel target;
  private String previous;

  public TextEdit(PointModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    String text = previous;
    previous = target.b();
    target.a(text);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
