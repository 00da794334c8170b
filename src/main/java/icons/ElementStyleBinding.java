/*
 * Undo edit for an element's style model; undo restores the saved style and keeps the current one,
 * so repeated undos alternate; release clears both references.
 */
package icons;

public class ElementStyleBinding extends UndoEdit
{
  private ElementTarget target;
  private StyleModel style;

  public ElementStyleBinding(final ElementTarget target)
  {
    this.target = target;
    style = this.target.getStyle();
  }

  @Override
  public void undo()
  {
    final StyleModel style = this.style;
    this.style = target.getStyle();
    target.setStyle(style);
  }

  @Override
  public void release()
  {
    target = null;
    style = null;
  }

}
