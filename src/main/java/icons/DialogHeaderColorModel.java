/*
 * Keeps one dialog header background color, first read through readHeaderBackgroundColor(parent);
 * setColor adds a DialogHeaderColorEdit to the change set, stores the color and notifies.
 */
package icons;

import java.awt.Color;

public class DialogHeaderColorModel extends FormatColors {

  private Color color;

  public DialogHeaderColorModel(ComponentNode parent) {
    super(parent);
    setColor(readHeaderBackgroundColor(parent), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet changes) {
    changes.add(new DialogHeaderColorEdit(this));
    this.color = color;
    getElement().notifyChanged("formatHeaderBackgroundColor");
  }

  public Color getColor() {
    return color;
  }

}
