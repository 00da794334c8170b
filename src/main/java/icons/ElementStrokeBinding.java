/*
 * Undo edit for an element's stroke model; undo restores the saved stroke while saving the current
 * one, so a second undo reverses it; release clears both references.
 */
package icons;

public class ElementStrokeBinding extends UndoEdit
{
  private ElementTarget target;
  private StrokeModel stroke;

  public ElementStrokeBinding(final ElementTarget target)
  {
    this.target = target;
    stroke = this.target.getStroke();
  }

  @Override
  public void undo()
  {
    final StrokeModel stroke = this.stroke;
    this.stroke = target.getStroke();
    target.setStroke(stroke);
  }

  @Override
  public void release()
  {
    target = null;
    stroke = null;
  }

}
