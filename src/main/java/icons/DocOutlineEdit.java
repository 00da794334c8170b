/*
 * Records the DocumentModel's e() OutlineModel when built; each undo passes it to a(OutlineModel)
 * after storing the current one, and dispose drops both references.
 */
package icons;

// undo for a DocumentModel outline change.
public class DocOutlineEdit extends UndoEdit {

  private DocumentModel target;
  private OutlineModel previous;

  public DocOutlineEdit(DocumentModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    OutlineModel outline = previous;
    previous = target.e();
    target.a(outline);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
