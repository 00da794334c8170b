/*
 * Format colors holding one selected background color, read from
 * readSelectedBackgroundColor(parent); setColor logs a SelectedFormatColorEdit and notifies the
 * same key as SelectedBackgroundColorModel.
 */
package icons;

import java.awt.Color;

public class SelectedFormatColorModel extends FormatColors {

  private Color color;

  public SelectedFormatColorModel(ComponentNode parent) {
    super(parent);
    setColor(readSelectedBackgroundColor(parent), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet changes) {
    changes.add(new SelectedFormatColorEdit(this));
    this.color = color;
    getElement().notifyChanged("formatSelectedBackgroundColor");
  }

  public Color getColor() {
    return color;
  }

}
