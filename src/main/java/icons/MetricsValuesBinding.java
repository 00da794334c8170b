/*
 * Undo edit for a metrics model's float array; undo hands the saved array to the target and keeps
 * the current one; release clears the target and array.
 */
package icons;

public class MetricsValuesBinding extends UndoEdit
{
  private MetricsModel target;
  private float[] values;

  public MetricsValuesBinding(final MetricsModel target)
  {
    this.target = target;
    values = this.target.getValues();
  }

  @Override
  public void undo()
  {
    final float[] values = this.values;
    this.values = target.getValues();
    target.setValues(values);
  }

  @Override
  public void release()
  {
    target = null;
    values = null;
  }

}
