/*
 * Records an item view's column count when built and swaps it with the current count on each
 * submitted command.
 */
package icons;

public class ColumnCountBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public ColumnCountBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getColumnCount());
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
    // Example: built at 3, later changed to 4; a submission stores 4 and sets 3, and the next sets
    // 4 again.
    this.setSlot(source.getColumnCount());
    source.setColumnCount(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
