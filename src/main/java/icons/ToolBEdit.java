/*
 * Records the SelectionModel's b() ToolModel when built; each undo passes it to a(ToolModel) after
 * storing the current tool, and dispose drops both references.
 */
package icons;

// undo for a SelectionModel tool change.
public class ToolBEdit extends UndoEdit {

  private SelectionModel target;
  private ToolModel previous;

  public ToolBEdit(SelectionModel target) {
    this.target = target;
    previous = target.b();
  }
  
  @Override
  public void undo() {
    ToolModel tool = previous;
    previous = target.b();
    target.a(tool);
  }
  
  @Override
  public void dispose() {
    target = null;
    previous = null;
  }
}
