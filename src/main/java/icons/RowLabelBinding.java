/*
 * Records a row view's label when built and swaps it with the current label on each submitted
 * command.
 */
package icons;

public class RowLabelBinding extends UndoAction
{
  private RowView source;
  private String text;
  
  public RowLabelBinding(RowView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getLabel());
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
    // Keeps the replaced label for the next submission: stored "A", view "B" ends as view "A",
    // stored "B".
    this.setText(source.getLabel());
    source.setLabel(text, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
    this.setText(null);
  }
  
}
