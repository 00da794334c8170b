/*
 * Undo edit for a metrics model's float depth; undo swaps the saved and current depth, so repeated
 * undos alternate; release drops only the target.
 */
package icons;

public class MetricsDepthBinding extends UndoEdit
{
  private MetricsModel target;
  private float targetvalue;

  public MetricsDepthBinding(final MetricsModel target)
  {
    this.target = target;
    targetvalue = this.target.getDepth();
  }

  @Override
  public void undo()
  {
    final float targetvalue = this.targetvalue;
    this.targetvalue = target.getDepth();
    target.setDepth(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
