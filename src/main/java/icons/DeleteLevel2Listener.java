package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that asks the owning menu to open the element's references with entry 2.
 */
class DeleteLevel2Listener implements ActionListener {
  final ElementPopupMenu owner;

  DeleteLevel2Listener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.showReferences(2);
  }
}
