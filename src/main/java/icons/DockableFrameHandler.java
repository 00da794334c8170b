/*
 * Subclasses supply the docking manager. showFrame adds the held frame lazily and then shows it by
 * key. hideFrame does nothing when the manager does not know the key.
 */
package icons;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/**
 * Shows and hides a dockable frame of a window by its key, through the window's docking manager.
 * Showing adds the frame to the manager first when the manager does not hold it yet.
 */
abstract class DockableFrameHandler {
	final String key;
	final DockableFrame frame;

	DockableFrameHandler(String key, DockableFrame frame) {
		this.key = key;
		this.frame = frame;
	}

	/** The docking manager of the window that holds the frame. */
	protected abstract DockingManager getManager();

	void showFrame() {
		DockingManager manager = getManager();
		// The frame is added only if the manager has nothing under the key, so repeated shows
		// never add it twice. showFrame(key) is called either way.
		if (manager.getFrame(key) == null && frame != null) {
			manager.addFrame(frame);
		}
		manager.showFrame(key);
	}

	void hideFrame() {
		DockingManager manager = getManager();
		if (manager.getFrame(key) != null) {
			manager.hideFrame(key);
		}
	}
}
