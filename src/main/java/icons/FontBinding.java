/*
 * Undo edit for a text state's font; undo exchanges the saved and current fonts, so repeated undos
 * alternate between them; release clears the target and font.
 */
package icons;

import java.awt.Font;

public class FontBinding extends UndoEdit
{
  private TextState target;
  private Font font;

  public FontBinding(final TextState target)
  {
    this.target = target;
    font = this.target.getFont();
  }

  @Override
  public void undo()
  {
    final Font font = this.font;
    this.font = target.getFont();
    target.setFont(font);
  }

  @Override
  public void release()
  {
    target = null;
    font = null;
  }

}
