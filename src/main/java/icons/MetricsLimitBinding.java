/*
 * Undo edit for a metrics model's integer limit; undo swaps the saved and current limit, so
 * repeated undos alternate; release drops only the target.
 */
package icons;

public class MetricsLimitBinding extends UndoEdit
{
  private MetricsModel target;
  private int targetvalue;

  public MetricsLimitBinding(final MetricsModel target)
  {
    this.target = target;
    targetvalue = this.target.getLimit();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getLimit();
    target.setLimit(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
