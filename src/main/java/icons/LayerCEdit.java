/*
 * Records the ObjectModel's c() LayerModel when built; each undo passes it to a(LayerModel) after
 * storing the current layer, and dispose drops both references.
 */
package icons;

// undo for an object's layer change.
public class LayerCEdit extends UndoEdit {

  private ObjectModel target;
  private LayerModel previous;

  public LayerCEdit(ObjectModel target) {
    this.target = target;
    previous = target.c();
  }
  
  @Override
  public void undo() {
    LayerModel layer = previous;
    previous = target.c();
    target.a(layer);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
