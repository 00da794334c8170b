/*
 * Records a caption view's text when built; each submitted command writes that text to the view
 * and keeps the text it replaced for the next submission.
 */
package icons;

public class CaptionTextBinding extends UndoAction
{
  private CaptionView source;
  private String text;
  
  public CaptionTextBinding(CaptionView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(CaptionView source)
  {
    this.source = source;
  }
  
  private CaptionView getSource()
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
    CaptionView source = this.getSource();
    String text = this.getText();
    // Example: stored "A", view shows "B"; after this call the view shows "A" and "B" is stored.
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
