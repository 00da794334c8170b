/*
 * Keeps the PageModel's int a() value from construction; each undo hands it to a(int) and stores
 * what a() returned just before.
 */
package icons;

// undo for a PageModel page change.
public class PageAEdit extends UndoEdit {

  private PageModel target;
  private int previous;

  public PageAEdit(PageModel target) {
    this.target = target;
    previous = target.a();
  }
  
  @Override
  public void undo() {
    int val = previous;
    previous = target.a();
    target.a(val);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
