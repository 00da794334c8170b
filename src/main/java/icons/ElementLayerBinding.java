/*
 * Undo edit for an element's layer model; undo puts back the saved layer and keeps the current
 * one, so a second undo reverses it; release clears both.
 */
package icons;

public class ElementLayerBinding extends UndoEdit
{
  private ElementTarget target;
  private LayerModel layer;

  public ElementLayerBinding(final ElementTarget target)
  {
    this.target = target;
    layer = this.target.getLayer();
  }

  @Override
  public void undo()
  {
    final LayerModel layer = this.layer;
    this.layer = target.getLayer();
    target.setLayer(layer);
  }

  @Override
  public void release()
  {
    target = null;
    layer = null;
  }

}
