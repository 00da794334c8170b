/*
 * Keeps a docking layout as bytes. saveLayout serializes the manager's layout into an in-memory
 * buffer, and restoreLayout feeds that buffer back through the host's loadLayout. Before loading,
 * every catalogued pane frame is moved into this manager so the layout can place it. The expected
 * order is a save, then any number of restores, then release. Without a save, a restore does
 * nothing.
 */
package icons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/**
 * A snapshot of a window's docking layout, taken before the panes are rearranged for a while
 * (all hidden, or the standard layout of DefaultDockingLayout) and put back afterwards.
 */
public class DockLayoutState {
	private byte[] layout;

	/** Takes the snapshot of the manager's layout. */
	public void saveLayout(DockingManager dockingManager) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			dockingManager.saveLayoutTo(out);
			// On an IOException this line is not reached, so any earlier snapshot is kept.
			layout = out.toByteArray();
		}
		catch (IOException ex) {
			ErrorLogger.logWarning(ex);
		}
	}

	/** Same as saveLayout. */
	public void setDockingManager(DockingManager dockingManager) {
		saveLayout(dockingManager);
	}

	/**
	 * Puts the snapshot back through the host, under the current perspective. Pane frames that
	 * another window took meanwhile come back to this manager first.
	 */
	public void restoreLayout(DockingCallbacks host, DockingManager dockingManager, PaneCatalog catalog) {
		// Nothing was saved, or the snapshot was already released, so the current layout is left
		// as it is.
		if (layout == null) {
			return;
		}
		for (DockablePane pane : catalog.getPanes()) {
			DockableFrame frame = catalog.getFrame(pane.getPaneId());
			if (frame != null && frame.getDockingManager() != dockingManager) {
				if (frame.getDockingManager() != null) {
					frame.getDockingManager().removeFrame(frame.getKey());
				}
				// Only frames held by another manager, or by none, are moved. Frames already here
				// are left untouched.
				dockingManager.addFrame(frame);
			}
		}
		try {
			host.loadLayout(new ByteArrayInputStream(layout), null,
					AppContext2.getInstance().getSettings().getCurrentPerspectiveId());
		}
		catch (Exception ex) {
			ErrorLogger.logWarning(ex);
		}
	}

	/** Puts the snapshot back as restoreLayout does and drops it, when the window closes. */
	public void release(DockingCallbacks host, DockingManager dockingManager, PaneCatalog catalog) {
		restoreLayout(host, dockingManager, catalog);
		// Dropped after the restore, so later restoreLayout calls do nothing until the next save.
		layout = null;
	}
}
