/*
 * Undo edit for a children model's fill array: it keeps the array the model had when built and
 * swaps it back on undo.
 */
package icons;

public class FillsBinding extends UndoEdit
{
  private ChildrenModel target;
  private FillModel[] fills;

  public FillsBinding(final ChildrenModel target)
  {
    this.target = target;
    // Keeps the same array object, so later changes made inside that array also show after undo.
    fills = this.target.getFills();
  }

  /**
   * Saved and current arrays swap places without copying, so repeated calls toggle between them.
   */
  @Override
  public void undo()
  {
    final FillModel[] fills = this.fills;
    this.fills = target.getFills();
    target.setFills(fills);
  }

  @Override
  public void release()
  {
    target = null;
    fills = null;
  }

}
