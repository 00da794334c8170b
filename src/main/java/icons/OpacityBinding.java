/*
 * Records a progress bar value's progress as a double when built and swaps it with the current
 * progress on each submitted command.
 */
package icons;

public class OpacityBinding extends UndoAction
{
  private WebProgressBarValue source;
  private double opacity;
  
  public OpacityBinding(WebProgressBarValue source)
  {
    super(source);
    this.setSource(source);
    this.setOpacity(source.getProgress());
  }
  
  private void setSource(WebProgressBarValue source)
  {
    this.source = source;
  }
  
  private WebProgressBarValue getSource()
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
    WebProgressBarValue source = this.getSource();
    double opacity = this.getOpacity();
    // Example: built at 0.25, later 0.75; this call stores 0.75 and sets 0.25, and the next sets
    // 0.75.
    this.setOpacity(source.getProgress());
    source.setProgress(opacity, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
