/*
 * Records an item view's column label when built and swaps it with the current label on each
 * submitted command.
 */
package icons;

public class ColumnLabelBinding extends UndoAction
{
  private ItemView source;
  private String text;
  
  public ColumnLabelBinding(ItemView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getColumnLabel());
  }
  
  private void setSource(ItemView source)
  {
    this.source = source;
  }
  
  private ItemView getSource()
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
    ItemView source = this.getSource();
    String text = this.getText();
    // Saving the current label first makes each submission the inverse of the previous one: stored
    // "A", view "B" ends as view "A", stored "B".
    this.setText(source.getColumnLabel());
    source.setColumnLabel(text, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
