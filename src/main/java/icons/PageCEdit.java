/*
 * Keeps the PageModel's double c() value from construction; each undo passes it to b(double) and
 * stores what c() returned just before.
 */
package icons;

// undo for a PageModel page change.
public class PageCEdit extends UndoEdit {

  private PageModel target;
  private double previous;

  public PageCEdit(PageModel target) {
    this.target = target;
    previous = target.c();
  }
  
  @Override
  public void undo() {
    double dimension = previous;
    previous = target.c();
    target.b(dimension);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
