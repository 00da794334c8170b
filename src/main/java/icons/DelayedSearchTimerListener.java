/*
 * Runs when the search delay timer fires: filters the contents tree by the scheduler's pending
 * text.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelayedSearchTimerListener implements ActionListener {
    final SearchScheduler owner;

    DelayedSearchTimerListener(SearchScheduler owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.owner.tocTree.filter(owner.pendingPage);
        // Clearing the reference makes the next keystroke create a fresh timer.
        owner.timer = null;
    }
}
