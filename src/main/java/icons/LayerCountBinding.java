/*
 * Undo edit for a layer model's count; undo writes the saved count and keeps the current one, so a
 * second undo reverses it; release drops only the target.
 */
package icons;

public class LayerCountBinding extends UndoEdit
{
  private LayerModel target;
  private int targetvalue;

  public LayerCountBinding(final LayerModel target)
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
