/*
 * Undo edit for a shape target's layer model, kept in the path field; undo swaps saved and current
 * layers, so repeated undos alternate; release clears both.
 */
package icons;

public class ShapePathBinding extends UndoEdit
{
  private ShapeTarget target;
  private LayerModel path;

  public ShapePathBinding(final ShapeTarget target)
  {
    this.target = target;
    path = this.target.getLayer();
  }

  @Override
  public void undo()
  {
    final LayerModel path = this.path;
    this.path = target.getLayer();
    target.setLayer(path);
  }

  @Override
  public void release()
  {
    target = null;
    path = null;
  }

}
