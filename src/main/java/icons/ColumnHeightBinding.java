/*
 * Records an item view's column height when built and swaps it with the current height on each
 * submitted command, passing the change set along.
 */
package icons;

public class ColumnHeightBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public ColumnHeightBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getColumnHeight());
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
    // The current height is read before the write, so submitting again reverses this swap.
    this.setSlot(source.getColumnHeight());
    source.setColumnHeight(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
