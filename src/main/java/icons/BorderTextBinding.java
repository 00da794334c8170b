/*
 * Records a border view's text when built and swaps it with the view's current text on each
 * submitted command, passing the change set to the view.
 */
package icons;

public class BorderTextBinding extends UndoAction
{
  private BorderView source;
  private String text;
  
  public BorderTextBinding(BorderView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(BorderView source)
  {
    this.source = source;
  }
  
  private BorderView getSource()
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
    BorderView source = this.getSource();
    String text = this.getText();
    this.setText(source.getText());
    source.setText(text, changeSet);
  }
  
  @Override
    public void clear()
  {
    // Drops both the view and the stored text; submitCommand reads the view, so it is not to run
    // after this.
    this.setSource((BorderView)null);
    this.setText((String)null);
  }
  
}
