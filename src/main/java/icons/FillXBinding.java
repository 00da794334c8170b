/*
 * Undo edit for a fill model's x: it saves x when built and swaps the saved and current x on each
 * undo.
 */
package icons;

public class FillXBinding extends UndoEdit
{
  private FillModel target;
  private int x;

  public FillXBinding(final FillModel target)
  {
    this.target = target;
    x = this.target.getX();
  }

  /**
   * Saved and current value swap places, so repeated calls toggle between them.
   */
  @Override
  public void undo()
  {
    final int x = this.x;
    this.x = target.getX();
    target.setX(x);
  }

  @Override
  public void release()
  {
    // Undo reads the model, so it must not follow this.
    target = null;
  }

}
