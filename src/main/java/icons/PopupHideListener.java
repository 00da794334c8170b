/*
 * Timer action for DuplicateNamePopup that hides the popup when the timer fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupHideListener implements ActionListener {
    final DuplicateNamePopup owner;

    PopupHideListener(DuplicateNamePopup owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.hide();
    }
}
