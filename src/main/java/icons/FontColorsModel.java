/*
 * Font state carrying three extra colors: the selected font color, the empty-text background and
 * the selected empty-text background. After super(parent), the constructor seeds each color from
 * the matching read helper for the parent, each in its own ChangeSet(false) that is never
 * submitted. Each setter logs its own edit class into the given set, stores the color and fires
 * its own change key through getElement(), so listeners can tell the three apart.
 */
package icons;

import java.awt.Color;

public class FontColorsModel extends FontState {

  private Color selectedFontColor;
  private Color emptyTextBackgroundColor;
  private Color selectedEmptyTextBackgroundColor;

  public FontColorsModel(ComponentNode parent) {
    super(parent);
    setSelectedFontColor(readSelectedFontColor(parent), new ChangeSet(false));
    setEmptyTextBackgroundColor(readEmptyTextBackgroundColor(parent), new ChangeSet(false));
    setSelectedEmptyTextBackgroundColor(readSelectedEmptyTextBackgroundColor(parent), new ChangeSet(false));
  }

  public void setSelectedFontColor(Color color, ChangeSet changes) {
    changes.add(new FontSelectedColorEdit(this));
    selectedFontColor = color;
    getElement().notifyChanged("fontSelectedFontColor");
  }

  public Color getSelectedFontColor() {
    return selectedFontColor;
  }

  public void setEmptyTextBackgroundColor(Color color, ChangeSet changes) {
    changes.add(new FontEmptyBackgroundColorEdit(this));
    emptyTextBackgroundColor = color;
    getElement().notifyChanged("fontEmptyTextBackgroundColor");
  }

  public Color getEmptyTextBackgroundColor() {
    return emptyTextBackgroundColor;
  }

  public void setSelectedEmptyTextBackgroundColor(Color color, ChangeSet changes) {
    changes.add(new FontSelectedEmptyBackgroundColorEdit(this));
    selectedEmptyTextBackgroundColor = color;
    getElement().notifyChanged("fontSelectedEmptyTextBackgroundColor");
  }

  public Color getSelectedEmptyTextBackgroundColor() {
    return selectedEmptyTextBackgroundColor;
  }

}
