/*
 * Undo edit for a stroke's color array; undo hands the saved array to the target and keeps the
 * current one for the next undo; release clears both.
 */
package icons;

import java.awt.Color;

public class ColorsChange extends UndoEdit
{
  private StrokeState target;
  private Color[] colors;

  public ColorsChange(final StrokeState target)
  {
    this.target = target;
    colors = this.target.getColors();
  }

  @Override
  public void undo()
  {
    final Color[] colors = this.colors;
    this.colors = target.getColors();
    target.setColors(colors);
  }

  @Override
  public void release()
  {
    target = null;
    colors = null;
  }

}
