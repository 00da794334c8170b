/*
 * Menu action that asks the owning menu's element to unlock itself, passing the menu's root
 * component.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnlockListener implements ActionListener {
  final ElementPopupMenu owner;

  UnlockListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.metaModelElement.unlock(owner.getRootComponent());
  }
}
