/*
 * Keeps the PageModel's double b() value from construction; each undo passes it to a(double) and
 * stores what b() returned just before.
 */
package icons;

// undo for a PageModel page change.
public class PageBEdit extends UndoEdit {

  private PageModel target;
  private double previous;

  public PageBEdit(PageModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    double dimension = previous;
    previous = target.b();
    target.a(dimension);
  }
  
  @Override
  public void dispose() {
    target = null;
  }
}
