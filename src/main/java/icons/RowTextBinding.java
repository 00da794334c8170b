package icons;

public class RowTextBinding extends UndoAction
{
  private LabelView source;
  private String text;
  
  public RowTextBinding(LabelView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getText());
  }
  
  private void setSource(LabelView source)
  {
    this.source = source;
  }
  
  private LabelView getSource()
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
    LabelView source = this.getSource();
    String text = this.getText();
    // Store the live text before applying the saved one, so repeated calls alternate between the
    // two texts for undo and redo.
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
