/*
 * Bridges the two abstract hooks: getManager forwards to getDockingManager, so subclasses
 * implement only the latter.
 */
package icons;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/** A dockable frame handler whose window gives its docking manager (see DockableFrameHandler). */
abstract class DockingFrameHandler extends DockableFrameHandler {
	DockingFrameHandler(String key, DockableFrame frame) {
		super(key, frame);
	}

	protected abstract DockingManager getDockingManager();

	@Override
	protected DockingManager getManager() {
		return getDockingManager();
	}
}
