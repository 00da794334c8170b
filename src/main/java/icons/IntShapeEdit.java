/*
 * Keeps the ShapeModel's int b() value from construction; each undo passes it to a(int) and stores
 * what b() returned just before.
 */
package icons;

// undo for a ShapeModel int value change.
public class IntShapeEdit extends UndoEdit {

  private ShapeModel target;
  private int previous;

  public IntShapeEdit(ShapeModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    int i = previous;
    previous = target.b();
    target.a(i);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
