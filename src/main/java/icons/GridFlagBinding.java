/*
 * Records a grid view's flag when built and swaps it with the current flag on each submitted
 * command, so submissions alternate between the two values.
 */
package icons;

public class GridFlagBinding extends UndoAction
{
  private GridView source;
  private boolean flag;
  
  public GridFlagBinding(GridView source)
  {
    super(source);
    this.setSource(source);
    this.setFlag(source.isFlagged());
  }
  
  private void setSource(GridView source)
  {
    this.source = source;
  }
  
  private GridView getSource()
  {
    return source;
  }
  
  private void setFlag(boolean flag)
  {
    this.flag = flag;
  }
  
  private boolean getFlag()
  {
    return flag;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    GridView source = this.getSource();
    boolean flag = this.getFlag();
    // The current flag is captured before the write, or the value to swap back would be lost.
    this.setFlag(source.isFlagged());
    source.setFlagged(flag, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
