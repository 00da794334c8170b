/*
 * Records the ObjectModel's b() ShapeModel when built; each undo passes it to a(ShapeModel) after
 * storing the current shape, and dispose drops both references.
 */
package icons;

// undo for an object's shape change.
public class ShapeBEdit extends UndoEdit {

  private ObjectModel target;
  private ShapeModel previous;

  public ShapeBEdit(ObjectModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    ShapeModel shape = previous;
    previous = target.b();
    target.a(shape);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
