/*
 * Font state holding one selected font color, seeded from readSelectedFontColor(parent); setColor
 * logs a SelectedFontColorEdit, stores the color and notifies "fontSelectedFontColor".
 */
package icons;

import java.awt.Color;

public class SelectedFontColorModel extends FontState {

  private Color color;

  public SelectedFontColorModel(ComponentNode parent) {
    super(parent);
    setColor(readSelectedFontColor(parent), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet changes) {
    changes.add(new SelectedFontColorEdit(this));
    this.color = color;
    getElement().notifyChanged("fontSelectedFontColor");
  }

  public Color getColor() {
    return color;
  }

}
