/*
 * Records the ViewModel's f() SelectionModel when built; each undo passes it to a(SelectionModel)
 * after storing the current one, and dispose drops both references.
 */
package icons;

// undo for a view's selection.
public class ViewFEdit extends UndoEdit {

  private ViewModel target;
  private SelectionModel previous;

  public ViewFEdit(ViewModel target) {
    this.target = target;
    previous = target.f();
  }
  
  @Override
  public void undo() {
    SelectionModel selection = previous;
    previous = target.f();
    target.a(selection);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
