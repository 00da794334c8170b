/*
 * Records a grid panel's title when built and swaps it with the current title on each submitted
 * command.
 */
package icons;

public class GridTitleBinding extends UndoAction
{
  private GridPanel source;
  private String text;
  
  public GridTitleBinding(GridPanel source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getTitle());
  }
  
  private void setSource(GridPanel source)
  {
    this.source = source;
  }
  
  private GridPanel getSource()
  {
    return source;
  }
  
  private void setText(String text)
  {
    this.text = text;
  }
  
  private String getText()
  {
    return text;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    GridPanel source = this.getSource();
    String text = this.getText();
    this.setText(source.getTitle());
    source.setTitle(text, changeSet);
  }
  
  @Override
    public void clear()
  {
    // Drops the panel and the stored title; submitCommand reads the panel, so it is not to run
    // after this.
    this.setSource(null);
    this.setText(null);
  }
  
}
