/*
 * Records the DocumentModel's ce() StyleModel when built; each undo passes it to a(StyleModel)
 * after storing the current one, and dispose drops both references.
 */
package icons;

// undo for a DocumentModel style change.
public class DocStyleEdit extends UndoEdit {

  private DocumentModel target;
  private StyleModel previous;

  public DocStyleEdit(DocumentModel target) {
    this.target = target;
    previous = target.ce();
  }
  
  @Override
  public void undo() {
    StyleModel style = previous;
    previous = target.ce();
    target.a(style);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
