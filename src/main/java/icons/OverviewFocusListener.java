/*
 * Hides its overview when focus is lost for good. Temporary losses, as when another window briefly
 * takes focus, are ignored so the popup stays open.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Closes a diagram overview once the focus leaves it for good: the overview is a popup that lives
 * only while the user works in it. A temporary loss (e.g. to another window) keeps it open.
 */
class OverviewFocusListener extends FocusAdapter {

	final DiagramOverview overview;

	OverviewFocusListener(DiagramOverview overview) {
		this.overview = overview;
	}

	public void focusLost(FocusEvent e) {
		if (!e.isTemporary()) {
			overview.hide();
		}
	}
}
