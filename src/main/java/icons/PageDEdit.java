/*
 * Keeps the PageModel's int d() value from construction; each undo passes it to b(int) and stores
 * what d() returned just before.
 */
package icons;

// undo for a PageModel page change.
public class PageDEdit extends UndoEdit {

  private PageModel target;
  private int previous;

  public PageDEdit(PageModel target) {
    this.target = target;
    previous = target.d();
  }
  
  @Override
  public void undo() {
    int rotation = previous;
    previous = target.d();
    target.b(rotation);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
