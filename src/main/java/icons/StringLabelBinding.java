/*
 * Undo edit for a label's label string; undo restores the saved string and keeps the current one,
 * so repeated undos alternate; release clears both references.
 */
package icons;

public class StringLabelBinding extends UndoEdit
{
  private LabelState target;
  private String label;

  public StringLabelBinding(final LabelState target)
  {
    this.target = target;
    label = this.target.getLabel();
  }

  @Override
  public void undo()
  {
    final String label = this.label;
    this.label = target.getLabel();
    target.setLabel(label);
  }

  @Override
  public void release()
  {
    target = null;
    label = null;
  }

}
