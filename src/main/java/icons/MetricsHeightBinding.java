/*
 * Undo edit for a metrics model's float height; undo swaps the saved and current height, so
 * repeated undos alternate; release drops only the target.
 */
package icons;

public class MetricsHeightBinding extends UndoEdit
{
  private MetricsModel target;
  private float targetvalue;

  public MetricsHeightBinding(final MetricsModel target)
  {
    this.target = target;
    targetvalue = this.target.getHeight();
  }

  @Override
  public void undo()
  {
    final float targetvalue = this.targetvalue;
    this.targetvalue = target.getHeight();
    target.setHeight(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
