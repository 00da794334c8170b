/*
 * Undo edit for a fill model's y: it saves y when built and swaps the saved and current y on each
 * undo.
 */
package icons;

public class FillYBinding extends UndoEdit
{
  private FillModel target;
  private int y;

  public FillYBinding(final FillModel target)
  {
    this.target = target;
    y = this.target.getY();
  }

  /**
   * Saved and current value swap places, so repeated calls toggle between them.
   */
  @Override
  public void undo()
  {
    final int y = this.y;
    this.y = target.getY();
    target.setY(y);
  }

  @Override
  public void release()
  {
    // Undo reads the model, so it must not follow this.
    target = null;
  }

}
