package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that expands the owning menu's element.
 */
class ExpandOnListener implements ActionListener {
  final ElementPopupMenu owner;

  ExpandOnListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.setExpanded(true);
  }
}
