/*
 * Format colors with an extra selected background color, seeded in the constructor from
 * readSelectedBackgroundColor; setColor adds a SelectedColorChange before storing the color and
 * notifying the element.
 */
package icons;

import java.awt.Color;

public class ProgressColorProperty extends FormatColors {
  private Color selectedColor;

  public ProgressColorProperty(ComponentNode element) {
    super(element);
    setColor(readSelectedBackgroundColor(element), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet commands) {
    commands.add(new SelectedColorChange(this));
    selectedColor = color;
    getElement().notifyPropertyChanged("formatSelectedBackgroundColor");
  }

  public Color getColor() {
    return selectedColor;
  }
}
