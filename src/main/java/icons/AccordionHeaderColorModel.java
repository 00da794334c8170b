/*
 * Holds one accordion header background color for a component node, seeded from
 * readHeaderBackgroundColor(parent); setColor logs an edit into the given change set, stores the
 * color, then notifies.
 */
package icons;

import java.awt.Color;

public class AccordionHeaderColorModel extends FormatColors {

  private Color color;

  public AccordionHeaderColorModel(ComponentNode parent) {
    super(parent);
    setColor(readHeaderBackgroundColor(parent), new ChangeSet(false));
  }

  public void setColor(Color color, ChangeSet changes) {
    changes.add(new AccordionHeaderColorEdit(this));
    this.color = color;
    getElement().notifyChanged("formatHeaderBackgroundColor");
  }

  public Color getColor() {
    return color;
  }

}
