/*
 * Records a grid view's text when built and swaps it with the view's current text on each
 * submitted command.
 */
package icons;

public class GridTextBinding extends UndoAction
{
  private GridView source;
  private String text;
  
  public GridTextBinding(GridView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(GridView source)
  {
    this.source = source;
  }
  
  private GridView getSource()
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
    GridView source = this.getSource();
    String text = this.getText();
    // Example: stored "x", view "y"; after this call the view has "x" and "y" is kept for the next
    // one.
    this.setText(source.getText());
    source.setText(text, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
    this.setText(null);
  }
  
}
