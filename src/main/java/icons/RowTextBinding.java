/*
 * Records a row view's text when built and swaps it with the current text on each submitted
 * command.
 */
package icons;

public class RowTextBinding extends UndoAction
{
  private RowView source;
  private String text;
  
  public RowTextBinding(RowView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(RowView source)
  {
    this.source = source;
  }
  
  private RowView getSource()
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
    RowView source = this.getSource();
    String text = this.getText();
    // Reading before the write keeps the replaced text, so two submissions return the view to
    // where it started.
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
