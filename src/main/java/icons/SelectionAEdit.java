/*
 * Records the SelectionModel's a() ObjectModel when built; each undo passes it to a(ObjectModel)
 * after storing the current selection, and dispose drops both references.
 */
package icons;

// undo for a SelectionModel selection change.
public class SelectionAEdit extends UndoEdit {

  private SelectionModel target;
  private ObjectModel previous;

  public SelectionAEdit(SelectionModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    ObjectModel selection = previous;
    previous = target.a();
    target.a(selection);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
