/*
 * Undo edit for a layer model's index; undo writes the saved index and keeps the current one, so a
 * second undo reverses it; release drops only the target.
 */
package icons;

public class LayerIndexBinding extends UndoEdit
{
  private LayerModel target;
  private int targetvalue;

  public LayerIndexBinding(final LayerModel target)
  {
    this.target = target;
    targetvalue = this.target.getIndex();
  }

  @Override
  public void undo()
  {
    final int targetvalue = this.targetvalue;
    this.targetvalue = target.getIndex();
    target.setIndex(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
