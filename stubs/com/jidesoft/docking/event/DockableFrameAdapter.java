// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: a listener whose methods subclasses override as needed.
package com.jidesoft.docking.event;

/**
 * JIDE's adapter has more empty methods, for example for docking and floating a frame. Only these
 * eight exist here.
 */
public class DockableFrameAdapter implements DockableFrameListener {
	public void dockableFrameAdded(DockableFrameEvent e) {
	}

	public void dockableFrameRemoved(DockableFrameEvent e) {
	}

	public void dockableFrameShown(DockableFrameEvent e) {
	}

	public void dockableFrameHidden(DockableFrameEvent e) {
	}

	public void dockableFrameAutohidden(DockableFrameEvent e) {
	}

	public void dockableFrameActivated(DockableFrameEvent e) {
	}

	public void dockableFrameDeactivated(DockableFrameEvent e) {
	}

	public void dockableFrameTabShown(DockableFrameEvent e) {
	}
}
