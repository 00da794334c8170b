/*
 * Undo edit for a settings model's count; undo writes the saved count and keeps the current one,
 * so a second undo reverses it; release drops only the target.
 */
package icons;

public class SettingsCountBinding extends UndoEdit
{
  private SettingsModel target;
  private int targetvalue;

  public SettingsCountBinding(final SettingsModel target)
  {
    this.target = target;
    targetvalue = this.target.getCount();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getCount();
    target.setCount(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
