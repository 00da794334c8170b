package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that duplicates the owning menu's element with its children.
 */
class ExpandOnListener implements ActionListener {
  final ElementPopupMenu owner;

  ExpandOnListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.applyCopy(true);
  }
}
