/*
 * Commits the owning InlineEditor's edit only when its editor loses focus permanently; temporary
 * losses leave the edit open.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class EditFocusHandler implements FocusListener {
  final InlineEditor owner;

  EditFocusHandler(InlineEditor e) {
    owner = e;
  }

  public void focusLost(FocusEvent e) {
    if (!e.isTemporary()) {
      owner.commitEdit();
    }
  }

  public void focusGained(FocusEvent e) {
  };
}
