package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that asks the owning menu to open the element's references with entry 3.
 */
class DeleteLevel3Listener implements ActionListener {
  final ElementPopupMenu owner;

  DeleteLevel3Listener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.showReferences(3);
  }
}
