/*
 * Records an outline text view's text when built and swaps it with the view's current text on each
 * submitted command, so the two alternate.
 */
package icons;

public class OutlineTextBinding extends UndoAction
{
  private OutlineTextView source;
  private String text;
  
  public OutlineTextBinding(OutlineTextView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(OutlineTextView source)
  {
    this.source = source;
  }
  
  private OutlineTextView getSource()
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
    OutlineTextView source = this.getSource();
    String text = this.getText();
    // Example: stored "old", view "new"; this call shows "old" and stores "new" for the next call.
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
