package icons;

public class RowLabelBinding extends UndoAction
{
  private LabelView source;
  private String text;
  
  public RowLabelBinding(LabelView source)
  {
    super(source);
    this.setSource(source);
    this.setText(source.getLabel());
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
    // Store the live label before applying the saved one, so repeated calls alternate between the
    // two labels for undo and redo.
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
