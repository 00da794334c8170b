package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes -1 to the owning menu's references opener, not a numbered entry.
 */
class DeleteLevelUpListener implements ActionListener {
  final ElementPopupMenu owner;

  DeleteLevelUpListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.showReferences(-1);
  }
}
