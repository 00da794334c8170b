package icons;

import java.awt.Color;

public class ShadeColorBinding extends UndoAction
{
  private ShadeView source;
  private Color color;
  
  public ShadeColorBinding(ShadeView source)
  {
    super(source);
    this.setSource(source);
    this.setColor(source.getColor());
  }
  
  private void setSource(ShadeView source)
  {
    this.source = source;
  }
  
  private ShadeView getSource()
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
    ShadeView source = this.getSource();
    Color color = this.getColor();
    // Store the live color before applying the saved one, so the next call puts it back; each call
    // swaps the two colors.
    this.setColor(source.getColor());
    source.setColor(color, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
  }
  
}
