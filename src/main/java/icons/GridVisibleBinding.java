/*
 * Records a grid panel's visibility when built and swaps it with the current visibility on each
 * submitted command, passing the change set to setVisible.
 */
package icons;

public class GridVisibleBinding extends UndoAction
{
  private GridPanel source;
  private boolean flag;
  
  public GridVisibleBinding(GridPanel source)
  {
    super(source);
    this.setSource(source);
    this.setFlag(source.isVisible());
  }
  
  private void setSource(GridPanel source)
  {
    this.source = source;
  }
  
  private GridPanel getSource()
  {
    return source;
  }
  
  private void setFlag(boolean flag)
  {
    this.flag = flag;
  }
  
  private boolean getFlag()
  {
    return flag;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    GridPanel source = this.getSource();
    boolean visible = this.getFlag();
    // Example: built visible, later hidden; this call stores hidden and shows the panel, and the
    // next hides it again.
    this.setFlag(source.isVisible());
    source.setVisible(visible, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
