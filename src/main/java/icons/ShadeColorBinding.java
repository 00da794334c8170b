/*
 * Records the selected background color of a progress bar format when built and swaps it with the
 * current one on each submitted command, through the change set.
 */
package icons;

import java.awt.Color;

public class ShadeColorBinding extends UndoAction
{
  private WebProgressBarFormat source;
  private Color color;
  
  public ShadeColorBinding(WebProgressBarFormat source)
  {
    super(source);
    this.setSource(source);
    this.setColor(source.getSelectedBackgroundColor());
  }
  
  private void setSource(WebProgressBarFormat source)
  {
    this.source = source;
  }
  
  private WebProgressBarFormat getSource()
  {
    return source;
  }
  
  private void setColor(Color color)
  {
    this.color = color;
  }
  
  private Color getColor()
  {
    return color;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    WebProgressBarFormat source = this.getSource();
    Color color = this.getColor();
    // The current color is read before the write; otherwise the color to restore next time would
    // be lost.
    this.setColor(source.getSelectedBackgroundColor());
    source.setSelectedBackgroundColor(color, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
