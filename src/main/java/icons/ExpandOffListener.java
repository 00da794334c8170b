package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that duplicates the owning menu's element.
 */
class ExpandOffListener implements ActionListener {
  final ElementPopupMenu owner;

  ExpandOffListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.applyCopy(false);
  }
}
