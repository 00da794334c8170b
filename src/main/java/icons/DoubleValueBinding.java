/*
 * Undo edit for a scalar model's main double value; undo swaps the saved and current values, so
 * undo twice restores the later one; release drops only the target.
 */
package icons;

public class DoubleValueBinding extends UndoEdit
{
  private ScalarModel target;
  private double targetvalue;

  public DoubleValueBinding(final ScalarModel target)
  {
    this.target = target;
    targetvalue = this.target.getValue();
  }

  @Override
  public void undo()
  {
    final double targetvalue = this.targetvalue;
    this.targetvalue = target.getValue();
    target.setValue(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
