/*
 * Menu action that finds the load result for the owning element and opens it under "Stereotypes"
 * with the root component; with no result, nothing happens.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StereotypesListener implements ActionListener {
  final ElementPopupMenu owner;

  StereotypesListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    ModelLoader loader = ModelLoader.getInstance();
    ModelLoadResult result = loader.findLoadResult(owner.metaModelElement, null);
    if (result != null) {
      loader.open(result, owner.getRootComponent(), null, "Stereotypes", null, false);
    }
  }
}
