/*
 * Shows the owner's focus panel while the search component holds focus and hides it once focus
 * leaves.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SearchFocusListener extends FocusAdapter {
    final DocumentationPanel owner;

    SearchFocusListener(DocumentationPanel owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        owner.focusPanel.setVisible(true);
    }

    @Override
    public void focusLost(FocusEvent e) {
        // A temporary loss, such as focus briefly passing to a popup, keeps the panel shown; only
        // a permanent loss hides it.
        if (!e.isTemporary()) {
            owner.focusPanel.setVisible(false);
        }
    }
}
