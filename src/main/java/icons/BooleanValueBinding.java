/*
 * Undo edit for a label's visibility flag: undo restores the saved flag and keeps the current one,
 * so calling undo again reverses the step.
 */
package icons;

public class BooleanValueBinding extends UndoEdit
{
  private LabelState target;
  private boolean targetvalue;

  public BooleanValueBinding(final LabelState target)
  {
    this.target = target;
    targetvalue = this.target.isVisible();
  }

  @Override
  public void undo()
  {
    final boolean targetvalue = this.targetvalue;
    this.targetvalue = target.isVisible();
    target.setVisible(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
