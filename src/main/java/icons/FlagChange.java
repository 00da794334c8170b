/*
 * Undo edit for a connector shape's boolean flag; undo writes the saved flag and keeps the current
 * one, so a second undo reverses it; release drops only the target.
 */
package icons;

public class FlagChange extends UndoEdit
{
  private ConnectorShapeState target;
  private boolean targetvalue;

  public FlagChange(final ConnectorShapeState target)
  {
    this.target = target;
    targetvalue = this.target.isFlag();
  }

  @Override
  public void undo()
  {
    final boolean targetvalue = this.targetvalue;
    this.targetvalue = target.isFlag();
    target.setFlag(targetvalue);
  }

  @Override
  public void release()
  {
    target = null;
  }

}
