/*
 * Undo edit for a stroke's dash array; undo exchanges the saved and current dashes, so a second
 * undo reverts it, and release clears the target and array.
 */
package icons;

public class DashChange extends UndoEdit
{
  private StrokeState target;
  private double[] dashes;

  public DashChange(final StrokeState target)
  {
    this.target = target;
    dashes = this.target.getDashes();
  }

  @Override
  public void undo()
  {
    final double[] dashes = this.dashes;
    this.dashes = target.getDashes();
    target.setDashes(dashes);
  }

  @Override
  public void release()
  {
    target = null;
    dashes = null;
  }

}
