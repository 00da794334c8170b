/*
 * Records the ShapeModel's d() BoundsModel when built; each undo passes it to a(BoundsModel) after
 * storing the current one, and dispose drops both references.
 */
package icons;

// undo for a ShapeModel bounds change.
public class BoundsRefEdit extends UndoEdit {

  private ShapeModel target;
  private BoundsModel previous;

  public BoundsRefEdit(ShapeModel target) {
    this.target = target;
    previous = target.d();
  }
  
  @Override
  public void undo() {
    BoundsModel bounds = previous;
    previous = target.d();
    target.a(bounds);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
