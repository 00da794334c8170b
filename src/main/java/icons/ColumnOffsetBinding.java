/*
 * Records an item view's column offset when built and swaps it with the current offset on each
 * submitted command.
 */
package icons;

public class ColumnOffsetBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public ColumnOffsetBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getColumnOffset());
  }
  
  private void setSource(ItemView source)
  {
    this.source = source;
  }
  
  private ItemView getSource()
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
    ItemView source = this.getSource();
    int slot = this.getSlot();
    // Example: built at offset 0, later set to 12; a submission stores 12 and sets 0, and the next
    // sets 12.
    this.setSlot(source.getColumnOffset());
    source.setColumnOffset(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
