/*
 * Menu action that asks the owning menu's element to lock itself, passing the menu's root
 * component for any UI.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LockWithUIListener implements ActionListener {
  final ElementPopupMenu owner;

  LockWithUIListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.metaModelElement.lockWithUI(owner.getRootComponent());
  }
}
