/*
 * Records the ObjectModel's a() StyleModel when built; each undo passes it to a(StyleModel) after
 * storing the current style, and dispose drops both references.
 */
package icons;

// undo for an object's style change.
public class StyleAEdit extends UndoEdit {

  private ObjectModel target;
  private StyleModel previous;

  public StyleAEdit(ObjectModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    StyleModel style = previous;
    previous = target.a();
    target.a(style);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
