/*
 * Undo edit for a metrics model's integer count; undo swaps the saved and current count, so
 * repeated undos alternate; release drops only the target.
 */
package icons;

public class MetricsCountBinding extends UndoEdit
{
  private MetricsModel target;
  private int targetvalue;

  public MetricsCountBinding(final MetricsModel target)
  {
    this.target = target;
    targetvalue = this.target.getCount();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getCount();
    target.setCount(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
