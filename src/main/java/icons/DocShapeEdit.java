/*
 * Records the DocumentModel's f() ShapeModel when built; each undo passes it to a(ShapeModel)
 * after storing the current one, and dispose drops both references.
 */
package icons;

// undo for a DocumentModel shape change.
public class DocShapeEdit extends UndoEdit {

  private DocumentModel target;
  private ShapeModel previous;

  public DocShapeEdit(DocumentModel target) {
    this.target = target;
    previous = target.f();
  }
  
  @Override
  public void undo() {
    ShapeModel shape = previous;
    previous = target.f();
    target.a(shape);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
