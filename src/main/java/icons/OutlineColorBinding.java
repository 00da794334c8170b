/*
 * Records the color from getFontEmptyTextBackgroundColor of a label format when built and swaps it
 * with the current color on each submitted command, through the change set.
 */
package icons;

import java.awt.Color;

public class OutlineColorBinding extends UndoAction
{
  private WebLabelFormat source;
  private Color color;
  
  public OutlineColorBinding(WebLabelFormat source)
  {
    super(source);
    this.setSource(source);
    this.setColor(source.getFontEmptyTextBackgroundColor());
  }
  
  private void setSource(WebLabelFormat source)
  {
    this.source = source;
  }
  
  private WebLabelFormat getSource()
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
    WebLabelFormat source = this.getSource();
    Color color = this.getColor();
    // Read before the write; otherwise the color to restore on the next submission would be lost.
    this.setColor(source.getFontEmptyTextBackgroundColor());
    source.setFontEmptyTextBackgroundColor(color, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
