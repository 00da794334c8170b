/*
 * Font state with an extra empty-text background color, seeded in the constructor from
 * readEmptyTextBackgroundColor for the element.
 */
package icons;

import java.awt.Color;

public class EmptyTextBackgroundColorProperty extends FontState {
  private Color emptyTextColor;

  public EmptyTextBackgroundColorProperty(ComponentNode element) {
    super(element);
    setEmptyTextColor(readEmptyTextBackgroundColor(element), new ChangeSet(false));
  }

  public void setEmptyTextColor(Color color, ChangeSet commands) {
    // The change entry is added while the old color is still stored.
    commands.add(new EmptyTextColorChange(this));
    emptyTextColor = color;
    getElement().notifyPropertyChanged("fontEmptyTextBackgroundColor");
  }

  public Color getEmptyTextColor() {
    return emptyTextColor;
  }
}
