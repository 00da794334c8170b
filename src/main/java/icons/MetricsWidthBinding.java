/*
 * Undo edit for a metrics model's float width; undo swaps the saved and current width, so repeated
 * undos alternate; release drops only the target.
 */
package icons;

public class MetricsWidthBinding extends UndoEdit
{
  private MetricsModel target;
  private float targetvalue;

  public MetricsWidthBinding(final MetricsModel target)
  {
    this.target = target;
    targetvalue = this.target.getWidth();
  }

  @Override
  public void undo()
  {
    final float targetvalue = this.targetvalue;
    this.targetvalue = target.getWidth();
    target.setWidth(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
