/*
 * Records a row view's flag when built and swaps it with the current flag on each submitted
 * command.
 */
package icons;

public class RowFlagBinding extends UndoAction
{
  private RowView source;
  private boolean flag;
  
  public RowFlagBinding(RowView source)
  {
    super(source);
    this.setSource(source);
    this.setFlag(source.isFlagged());
  }
  
  private void setSource(RowView source)
  {
    this.source = source;
  }
  
  private RowView getSource()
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
    RowView source = this.getSource();
    boolean flagged = this.getFlag();
    // Example: built true, later false; this call stores false and sets true, and the next sets
    // false again.
    this.setFlag(source.isFlagged());
    source.setFlagged(flagged, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
