/*
 * Runs on the event thread and revalidates the pane's great-grandparent, so that layout is redone
 * after the text changes.
 */
package icons;

import java.awt.Container;

class ScrollSyncTask implements Runnable {
	final ScrollSyncListener listener;

	ScrollSyncTask(ScrollSyncListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Container container1 = listener.pane.getParent();
		if (container1 != null) {
			Container container2 = container1.getParent();
			if (container2 != null) {
				// container1 is reused for the third ancestor; if any of the three ancestors is
				// missing, nothing is validated.
				container1 = container2.getParent();
				if (container1 != null) {
					// Invalidating first makes validate lay the container out again even if it was
					// already marked valid.
					container1.invalidate();
					container1.validate();
				}
			}
		}
	}
}
