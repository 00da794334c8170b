/*
 * Undo edit for a text target's text state; undo restores the saved state and keeps the current
 * one, so repeated undos alternate; release clears both references.
 */
package icons;

public class TextStateBinding extends UndoEdit
{
  private TextTarget target;
  private TextState text;

  public TextStateBinding(final TextTarget target)
  {
    this.target = target;
    text = this.target.getTextState();
  }

  @Override
  public void undo()
  {
    final TextState text = this.text;
    this.text = target.getTextState();
    target.setTextState(text);
  }

  @Override
  public void release()
  {
    target = null;
    text = null;
  }

}
