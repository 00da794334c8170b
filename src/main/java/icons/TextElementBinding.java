/*
 * Undo edit for a text target's element; undo restores the saved element and keeps the current
 * one, so a second undo reverses it; release clears both references.
 */
package icons;

public class TextElementBinding extends UndoEdit
{
  private TextTarget target;
  private TextElement element;

  public TextElementBinding(final TextTarget target)
  {
    this.target = target;
    element = this.target.getElement();
  }

  @Override
  public void undo()
  {
    final TextElement element = this.element;
    this.element = target.getElement();
    target.setElement(element);
  }

  @Override
  public void release()
  {
    target = null;
    element = null;
  }

}
