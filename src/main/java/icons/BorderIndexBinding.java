/*
 * Records a border view's index when built and, on each submitted command, swaps it with the
 * current index through the change set.
 */
package icons;

public class BorderIndexBinding extends UndoAction
{
  private BorderView source;
  private int slot;
  
  public BorderIndexBinding(BorderView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getIndex());
  }
  
  private void setSource(BorderView source)
  {
    this.source = source;
  }
  
  private BorderView getSource()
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
    BorderView source = this.getSource();
    int slot = this.getSlot();
    // Example: built at index 2, later moved to 5; this call stores 5 and sets 2, and the next one
    // sets 5 again.
    this.setSlot(source.getIndex());
    source.setIndex(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
