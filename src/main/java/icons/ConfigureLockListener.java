/*
 * Menu action that opens lock configuration for the owning menu's element, passing the menu's root
 * component to it.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureLockListener implements ActionListener {
  final ElementPopupMenu owner;

  ConfigureLockListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.metaModelElement.configureLock(owner.getRootComponent());
  }
}
