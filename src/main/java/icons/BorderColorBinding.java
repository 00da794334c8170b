/*
 * Records a border color view's color when built and, on each submitted command, swaps it with the
 * view's current color, so two submissions in a row leave the color as it started.
 */
package icons;

import java.awt.Color;

public class BorderColorBinding extends UndoAction
{
  private BorderColorView source;
  private Color color;
  
  public BorderColorBinding(BorderColorView source)
  {
    super(source);
    this.setSource(source);
    this.setColor(source.getColor());
  }
  
  private void setSource(BorderColorView source)
  {
    this.source = source;
  }
  
  private BorderColorView getSource()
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
    BorderColorView source = this.getSource();
    Color color = this.getColor();
    // The current color is saved before the write; otherwise the color to swap back would be lost.
    this.setColor(source.getColor());
    source.setColor(color, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
