/*
 * Undo edit for a group target's settings object; undo reinstates the saved settings and stores
 * the current ones, so a second undo reverses it; release clears both references.
 */
package icons;

public class GroupSettingsBinding extends UndoEdit
{
  private GroupTarget target;
  private GroupSettings settings;

  public GroupSettingsBinding(final GroupTarget target)
  {
    this.target = target;
    settings = this.target.getSettings();
  }

  @Override
  public void undo()
  {
    final GroupSettings settings = this.settings;
    this.settings = target.getSettings();
    target.setSettings(settings);
  }

  @Override
  public void release()
  {
    target = null;
    settings = null;
  }

}
