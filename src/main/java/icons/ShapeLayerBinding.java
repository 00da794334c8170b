/*
 * Undo edit for a shape target's geometry object; undo restores the saved geometry and keeps the
 * current one, so repeated undos alternate; release clears both references.
 */
package icons;

public class ShapeLayerBinding extends UndoEdit
{
  private ShapeTarget target;
  private ShapeGeometry shape;

  public ShapeLayerBinding(final ShapeTarget target)
  {
    this.target = target;
    shape = this.target.getGeometry();
  }

  @Override
  public void undo()
  {
    final ShapeGeometry shape = this.shape;
    this.shape = target.getGeometry();
    target.setGeometry(shape);
  }

  @Override
  public void release()
  {
    target = null;
    shape = null;
  }

}
