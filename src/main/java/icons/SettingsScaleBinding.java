/*
 * Undo edit for a settings model's float scale; undo writes the saved scale and keeps the current
 * one, so a second undo reverses it; release drops only the target.
 */
package icons;

public class SettingsScaleBinding extends UndoEdit
{
  private SettingsModel target;
  private float targetvalue;

  public SettingsScaleBinding(final SettingsModel target)
  {
    this.target = target;
    targetvalue = this.target.getScale();
  }

  @Override
  public void undo()
  {
    final float targetvalue = this.targetvalue;
    this.targetvalue = target.getScale();
    target.setScale(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
