/*
 * Records an item view's column width when built; each submitted command writes the stored width
 * and keeps the width it replaced.
 */
package icons;

public class ColumnWidthBinding extends UndoAction
{
  private ItemView source;
  private int slot;
  
  public ColumnWidthBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getColumnWidth());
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
    // Order matters: reading after the write would store the value just written and lose the old
    // one.
    this.setSlot(source.getColumnWidth());
    source.setColumnWidth(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
