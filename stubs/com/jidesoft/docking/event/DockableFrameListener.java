// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: receives the state changes of a dockable frame.
package com.jidesoft.docking.event;

import java.util.EventListener;

public interface DockableFrameListener extends EventListener {
	void dockableFrameAdded(DockableFrameEvent e);

	void dockableFrameRemoved(DockableFrameEvent e);

	void dockableFrameShown(DockableFrameEvent e);

	void dockableFrameHidden(DockableFrameEvent e);

	void dockableFrameAutohidden(DockableFrameEvent e);

	void dockableFrameActivated(DockableFrameEvent e);

	void dockableFrameDeactivated(DockableFrameEvent e);

	void dockableFrameTabShown(DockableFrameEvent e);
}
