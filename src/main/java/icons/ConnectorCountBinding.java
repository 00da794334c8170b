/*
 * Undo edit for a connector list's count; undo writes the saved count and keeps the current one,
 * and release clears only the target because the count is a primitive.
 */
package icons;

public class ConnectorCountBinding extends UndoEdit
{
  private ConnectorListModel target;
  private int targetvalue;

  public ConnectorCountBinding(final ConnectorListModel target)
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
