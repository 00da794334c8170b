/*
 * Records an item view's row height when built and swaps it with the current row height on each
 * submitted command, through the change set.
 */
package icons;

public class RowHeightBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public RowHeightBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getRowHeight());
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
    // Saved before the write, so submitting twice leaves the height as it was.
    this.setSlot(source.getRowHeight());
    source.setRowHeight(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
