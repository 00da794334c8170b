/*
 * Undo edit for a layer target's layer model, held in the path field; undo swaps saved and current
 * layers, and release clears both.
 */
package icons;

public class PathChange extends UndoEdit
{
  private LayerTarget target;
  private LayerModel path;

  public PathChange(final LayerTarget target)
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
