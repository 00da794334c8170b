/*
 * Undo edit for a color model's color; each undo exchanges the saved and current color, and
 * release clears the target and the saved color.
 */
package icons;

import java.awt.Color;

public class ColorSourceBinding extends UndoEdit
{
  private ColorModel target;
  private Color color;

  public ColorSourceBinding(final ColorModel target)
  {
    this.target = target;
    color = this.target.getColor();
  }

  @Override
  public void undo()
  {
    final Color color = this.color;
    this.color = target.getColor();
    target.setColor(color);
  }

  @Override
  public void release()
  {
    target = null;
    color = null;
  }

}
