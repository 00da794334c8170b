/*
 * Undo edit for a label's text, read through getText and setText; undo swaps saved and current
 * text, so repeated undos alternate; release clears both references.
 */
package icons;

public class StringValueBinding extends UndoEdit
{
  private LabelState target;
  private String targetvalue;

  public StringValueBinding(final LabelState target)
  {
    this.target = target;
    targetvalue = this.target.getText();
  }

  @Override
  public void undo()
  {
    final String targetvalue = this.targetvalue;
    this.targetvalue = target.getText();
    target.setText(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
    targetvalue = null;
  }

}
