/*
 * Runs when the refresh timer fires. It looks up matches for the editor's current text and loads
 * them into the popup's list.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CompletionTimerListener implements ActionListener {
    final CompletionPopup owner;

    CompletionTimerListener(CompletionPopup owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // The timer is stopped and cleared first, so the next edit schedules a new one.
        owner.refreshTimer.stop();
        owner.refreshTimer = null;
        String text = owner.editor.getText();
        // When all the text is selected it is treated as empty, so the lookup is not narrowed by
        // text about to be replaced.
        if (text.equals(owner.editor.getSelectedText())) {
            text = "";
        }
        // An explicit context passes null instead of the text, so the typed text does not filter
        // the matches.
        DiagramElement[] matches = owner.context.findMatches(owner.target, owner.prefix, owner.context.isExplicit() ? null : text);
        owner.list.setItems(matches, owner.context);
    }
}
