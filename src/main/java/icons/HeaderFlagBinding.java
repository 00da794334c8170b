/*
 * Records the getHasBorder value of web panel attributes when built and swaps it with the current
 * value on each submitted command, through the change set.
 */
package icons;

public class HeaderFlagBinding extends UndoAction
{
  private WebPanelAttributes source;
  private boolean flag;
  
  public HeaderFlagBinding(WebPanelAttributes source)
  {
    super(source);
    this.setSource(source);
    this.setFlag(source.getHasBorder());
  }
  
  private void setSource(WebPanelAttributes source)
  {
    this.source = source;
  }
  
  private WebPanelAttributes getSource()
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
    WebPanelAttributes source = this.getSource();
    boolean hasBorder = this.getFlag();
    // Read before the write: the replaced value becomes the one the next submission sets.
    this.setFlag(source.getHasBorder());
    source.setHasBorder(hasBorder, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
