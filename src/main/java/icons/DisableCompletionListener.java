/*
 * Handles the popup's close button. It sets a settings flag to false, refreshes the edited
 * element's canvas editor, and shows a DisableCompletionNotice on the element's owner canvas.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableCompletionListener implements ActionListener {
    final CompletionPopup owner;

    DisableCompletionListener(CompletionPopup owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        AppContext2.getInstance().getSettings().setFlag(false);
        owner.element.getCanvas().getEditor().refresh();
        NoticePresenter.getInstance().show(new DisableCompletionNotice(this, owner.element.getOwner()));
    }
}
