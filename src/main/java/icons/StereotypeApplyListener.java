/*
 * Opens a stereotype chooser for the stereotype on the clicked item. Unless the chooser gives back
 * that same stereotype, it is then applied by nickname as selected to the owning element, and the
 * menu is rebuilt.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StereotypeApplyListener implements ActionListener {
  final StereotypeMenuListener parent;

  StereotypeApplyListener(StereotypeMenuListener parent) {
    this.parent = parent;
  }

  public void actionPerformed(ActionEvent event) {
    PropertyMenuItem item = (PropertyMenuItem) event.getSource();
    Stereotype stereotype =
      (Stereotype) item.getProperty("Stereotype");

    boolean ok = true;
    // The stereotype stored on the clicked item goes to the chooser as a single-entry array.
    Stereotype[] message = new Stereotype[] {stereotype};
    Stereotype[] selection = StereotypeChooser.choose(parent.owner.getRootComponent(),
                                                      message, parent.elementRef);
    // A null selection leaves ok true, so the stereotype is still applied.
    if (selection != null) {
      // Applying is skipped once the chosen stereotype itself comes back.
      for (int i = 0, n = selection.length; ok && i < n; i++) {
        ok = selection[i] != stereotype;
      }
    }

    if (ok) {
      parent.owner.setStereotype(parent.owner.metaModelElement, parent.stereotypeName,
                                 stereotype.getModelRepository(),
                                 stereotype.getNickname(), true);
      parent.owner.refreshMenu();
    }
  }
}
