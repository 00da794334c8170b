/*
 * Records a footer view's index when built and swaps it with the current index on each submitted
 * command, through the change set.
 */
package icons;

public class FooterIndexBinding extends UndoAction
{
  private FooterView source;
  private int slot;
  
  public FooterIndexBinding(FooterView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getIndex());
  }
  
  private void setSource(FooterView source)
  {
    this.source = source;
  }
  
  private FooterView getSource()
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
    FooterView source = this.getSource();
    int slot = this.getSlot();
    // Saved before the write so that submitting again restores the index this call replaces.
    this.setSlot(source.getIndex());
    source.setIndex(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
