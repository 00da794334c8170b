/*
 * Records the ShapeHolder's cs() shape when built; each undo passes it to a(ShapeModel) after
 * storing the current one, and dispose drops both references.
 */
package icons;

// undo for setting a shape's Cs slot.
public class CsSlotEdit extends UndoEdit {

  private ShapeHolder target;
  private ShapeModel previous;

  public CsSlotEdit(ShapeHolder target) {
    this.target = target;
    this.previous = target.cs();
  }
  
  @Override
  public void undo() {
    ShapeModel shape = previous;
    previous = target.cs();
    target.a(shape);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
