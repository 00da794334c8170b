/*
 * Records the ShapeListModel's a() array when built; each undo passes it to a(Shape2[]) after
 * storing the current array, and dispose drops both references.
 */
package icons;

// undo for a ShapeListModel shape array change.
public class ShapeArrayEdit extends UndoEdit {

  private ShapeListModel target;
  private Shape2[] previous;

  public ShapeArrayEdit(ShapeListModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    Shape2[] array = previous;
    previous = target.a();
    target.a(array);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
