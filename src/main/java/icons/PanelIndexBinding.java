/*
 * Records a panel view's index when built and swaps it with the current index on each submitted
 * command.
 */
package icons;

public class PanelIndexBinding extends UndoAction
{
  private PanelView source;
  private int slot;
  
  public PanelIndexBinding(PanelView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getIndex());
  }
  
  private void setSource(PanelView source)
  {
    this.source = source;
  }
  
  private PanelView getSource()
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
    PanelView source = this.getSource();
    int slot = this.getSlot();
    // Example: built at 1, later moved to 3; this call stores 3 and sets 1, and the next sets 3.
    this.setSlot(source.getIndex());
    source.setIndex(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
