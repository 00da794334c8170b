/*
 * Records the ShapeModel's c() color when built; each undo passes it to a(Color) after storing the
 * current color, and dispose drops both references.
 */
package icons;

// undo for a ShapeModel color change.
public class ColorEdit extends UndoEdit {

  private ShapeModel target;
  private java.awt.Color previous;

  public ColorEdit(ShapeModel target) {
    this.target = target;
    previous = target.c();
  }
  
  @Override
  public void undo() {
    java.awt.Color alpha = previous;
    previous = target.c();
    target.a(alpha);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
