/*
 * Keeps a selected background color seeded from readSelectedBackgroundColor(parent); setColor logs
 * a SelectedBackgroundColorEdit, stores the color and notifies "formatSelectedBackgroundColor".
 * MenuBarPanel uses it as its format model.
 */
package icons;

import java.awt.Color;

public class SelectedBackgroundColorModel extends FormatColors {

  private Color color;

  public SelectedBackgroundColorModel(ComponentNode parent) {
    super(parent);
    setColor(readSelectedBackgroundColor(parent), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet changes) {
    changes.add(new SelectedBackgroundColorEdit(this));
    this.color = color;
    getElement().notifyChanged("formatSelectedBackgroundColor");
  }

  public Color getColor() {
    return color;
  }

}
