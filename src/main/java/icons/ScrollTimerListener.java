/*
 * When the timer fires, scrolls the panel to the pending target and drops the timer, so the next
 * drag step creates a new one.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScrollTimerListener implements ActionListener {

	final StoryPanel owner;

	ScrollTimerListener(StoryPanel aPanel) {
		super();
		owner = aPanel;
	}

	public void actionPerformed(ActionEvent event) {
		if (owner.scrollTimer!=null) {
			owner.scrollTimer.scrollToTarget();
			owner.scrollTimer = null;
		}
	}
}
