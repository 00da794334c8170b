/*
 * Undo edit for a group's style model; undo restores the saved style and keeps the current one, so
 * repeated undos alternate; release clears both references.
 */
package icons;

public class GroupStyleBinding extends UndoEdit
{
  private GroupTarget target;
  private StyleModel style;

  public GroupStyleBinding(final GroupTarget target)
  {
    this.target = target;
    style = this.target.getStyle();
  }

  @Override
  public void undo()
  {
    final StyleModel style = this.style;
    this.style = target.getStyle();
    target.setStyle(style);
  }

  @Override
  public void release()
  {
    target = null;
    style = null;
  }

}
