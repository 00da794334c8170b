/*
 * Undo edit for a text target's settings object; undo restores the saved settings and keeps the
 * current ones, so a second undo reverses it; release clears both references.
 */
package icons;

public class TextSettingsBinding extends UndoEdit
{
  private TextTarget target;
  private TextSettings settings;

  public TextSettingsBinding(final TextTarget target)
  {
    this.target = target;
    settings = this.target.getSettings();
  }

  @Override
  public void undo()
  {
    final TextSettings settings = this.settings;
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
