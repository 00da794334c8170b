package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the Show View dialog for the menu's element with a new set of default options.
 */
class DuplicateListener implements ActionListener {
  final ElementPopupMenu owner;

  DuplicateListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    ShowViewDialog.show(owner.getRootComponent(), owner.metaModelElement, true,
                         4, new DuplicateOptions());
  }
}
