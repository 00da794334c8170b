package icons;

public class HeaderIndexBinding extends UndoAction
{
  private HeaderView source;
  private int slot;
  
  public HeaderIndexBinding(HeaderView source)
  {
    super(source);
    this.setSource(source);
    this.setSlot(source.getIndex());
  }
  
  private void setSource(HeaderView source)
  {
    this.source = source;
  }
  
  private HeaderView getSource()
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
    HeaderView source = this.getSource();
    int slot = this.getSlot();
    // Store the live index before applying the saved one, so the next call restores it. E.g. saved
    // 4, live 1: sets 4, keeps 1.
    this.setSlot(source.getIndex());
    source.setIndex(slot, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
