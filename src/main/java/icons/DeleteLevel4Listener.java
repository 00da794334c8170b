package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that asks the owning menu to open the element's references with entry 4.
 */
class DeleteLevel4Listener implements ActionListener {
  final ElementPopupMenu owner;

  DeleteLevel4Listener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.showReferences(4);
  }
}
