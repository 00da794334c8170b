/*
 * Undo edit for a scalar model's secondary double; undo swaps the saved and current values, so a
 * second undo reverts the first; release drops only the target.
 */
package icons;

public class DoubleSecondaryBinding extends UndoEdit
{
  private ScalarModel target;
  private double targetvalue;

  public DoubleSecondaryBinding(final ScalarModel target)
  {
    this.target = target;
    targetvalue = this.target.getSecondary();
  }

  @Override
  public void undo()
  {
    final double targetvalue = this.targetvalue;
    this.targetvalue = target.getSecondary();
    target.setSecondary(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
