/*
 * Undo edit for a text state's color: undo swaps the saved color with the current one, so repeated
 * undos alternate; release drops both references.
 */
package icons;

import java.awt.Color;

public class ColorBinding extends UndoEdit
{
  private TextState target;
  private Color columns;

  public ColorBinding(final TextState target)
  {
    this.target = target;
    columns = this.target.getColor();
  }

  @Override
  public void undo()
  {
    final Color columns = this.columns;
    this.columns = target.getColor();
    target.setColor(columns);
  }

  @Override
  public void release()
  {
    target = null;
    columns = null;
  }

}
