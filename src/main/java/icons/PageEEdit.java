/*
 * Records the PageModel's e() StyleModel when built; each undo passes it to a(StyleModel) after
 * storing the current one, and dispose drops both references.
 */
package icons;

// undo for a PageModel page change.
public class PageEEdit extends UndoEdit {

  private PageModel target;
  private StyleModel previous;

  public PageEEdit(PageModel target) {
    this.target = target;
    previous = target.e();
  }
  
  @Override
  public void undo() {
    StyleModel style = previous;
    previous = target.e();
    target.a(style);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
