package icons;

public class OpacityBinding extends UndoAction
{
  private OpacityView source;
  private double opacity;
  
  public OpacityBinding(OpacityView source)
  {
    super(source);
    this.setSource(source);
    this.setOpacity(source.getOpacity());
  }
  
  private void setSource(OpacityView source)
  {
    this.source = source;
  }
  
  private OpacityView getSource()
  {
    return source;
  }
  
  private void setOpacity(double opacity)
  {
    this.opacity = opacity;
  }
  
  private double getOpacity()
  {
    return opacity;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    OpacityView source = this.getSource();
    double opacity = this.getOpacity();
    // Store the live opacity before applying the saved one, so the next call restores it. E.g.
    // saved 0.5, live 1.0: sets 0.5, keeps 1.0.
    this.setOpacity(source.getOpacity());
    source.setOpacity(opacity, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
