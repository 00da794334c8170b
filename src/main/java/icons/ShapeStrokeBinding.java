/*
 * Undo edit for a shape target's stroke model; undo restores the saved stroke and keeps the
 * current one, so repeated undos alternate; release clears both references.
 */
package icons;

public class ShapeStrokeBinding extends UndoEdit
{
  private ShapeTarget target;
  private StrokeModel stroke;

  public ShapeStrokeBinding(final ShapeTarget target)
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
