/*
 * Records an item view's row width when built and swaps it with the current row width on each
 * submitted command.
 */
package icons;

public class RowWidthBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public RowWidthBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getRowWidth());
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
    // Example: built at 100, later 150; this call stores 150 and sets 100, and the next sets 150.
    this.setSlot(source.getRowWidth());
    source.setRowWidth(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
