/*
 * A StatementTextArea whose height is capped at 3.5 rows. Its pending edits are pushed out by
 * sending a synthetic focus-lost event to its own focus listeners.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FlushableTextArea extends StatementTextArea implements MaxHeightSource, EditFlushable {
	
	public FlushableTextArea(String label) {
		super(label);
	}

	@Override
	public int getMaxHeight() {
		// For example, a 16 px row height gives a cap of 56 px; StoryCard clamps the scroll pane
		// to this value.
		return (int) (getRowHeight() * 3.5);
	}
	
	@Override
	public void flushEdits() {
		FocusListener[] focusListeners = getFocusListeners();
		if (focusListeners != null) {
			FocusEvent event = new FocusEvent(this, FocusEvent.FOCUS_LOST);
			for (FocusListener listener : focusListeners) {
				listener.focusLost(event);
			}
		}
	}
}
