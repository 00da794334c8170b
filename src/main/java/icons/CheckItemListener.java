/*
 * Handles a click on a checkable menu item. The item's action command names the stereotype, and
 * its checked state after the click goes to setStereotype on the owning menu's element, so the
 * menu is rebuilt to show the change.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckItemListener implements ActionListener {
  final String name;
  final ModelRepository repository;
  final ElementPopupMenu owner;

  CheckItemListener(ElementPopupMenu owner, String name, ModelRepository repository) {
    this.owner = owner;
    this.name = name;
    this.repository = repository;
  }

  public void actionPerformed(ActionEvent event) {
    String title = event.getActionCommand();
    // The event source must be a PropertyMenuItem; any other source throws ClassCastException.
    PropertyMenuItem item = (PropertyMenuItem) event.getSource();
    boolean selected = item.isSelected();
    owner.setStereotype(owner.metaModelElement, name, repository, title, selected);
    owner.refreshMenu();
  }
}
