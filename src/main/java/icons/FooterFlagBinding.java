/*
 * Records a footer view's flag when built and swaps it with the view's current flag on each
 * submitted command.
 */
package icons;

public class FooterFlagBinding extends UndoAction
{
  private FooterView source;
  private boolean flag;
  
  public FooterFlagBinding(FooterView source)
  {
    super(source);
    this.setSource(source);
    this.setFlag(source.isFlagged());
  }
  
  private void setSource(FooterView source)
  {
    this.source = source;
  }
  
  private FooterView getSource()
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
    FooterView source = this.getSource();
    boolean flagged = this.getFlag();
    // Example: built false, later set true; a submission stores true and sets false, and the next
    // sets true again.
    this.setFlag(source.isFlagged());
    source.setFlagged(flagged, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
