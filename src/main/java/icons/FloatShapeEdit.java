/*
 * Keeps the ShapeModel's float a() value from construction; each undo hands it to a(float) and
 * stores what a() returned just before.
 */
package icons;

// undo for a ShapeModel float value change.
public class FloatShapeEdit extends UndoEdit {

  private ShapeModel target;
  private float previous;

  public FloatShapeEdit(ShapeModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    float f = previous;
    previous = target.a();
    target.a(f);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
