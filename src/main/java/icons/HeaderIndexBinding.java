/*
 * Records the getRoundCorner value of web panel attributes when built and swaps it with the
 * current value on each submitted command.
 */
package icons;

public class HeaderIndexBinding extends UndoAction
{
  private WebPanelAttributes source;
  private int slot;
  
  public HeaderIndexBinding(WebPanelAttributes source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getRoundCorner());
  }
  
  private void setSource(WebPanelAttributes source)
  {
    this.source = source;
  }
  
  private WebPanelAttributes getSource()
  {
    return source;
  }
  
  private void setSlot(int slot)
  {
    this.slot = slot;
  }
  
  private int getSlot()
  {
    return slot;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    WebPanelAttributes source = this.getSource();
    int slot = this.getSlot();
    // Example: built at 4, later set to 8; this call stores 8 and sets 4, and the next sets 8
    // again.
    this.setSlot(source.getRoundCorner());
    source.setRoundCorner(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
