// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: an event about one dockable frame.
package com.jidesoft.docking.event;

import java.util.EventObject;

import com.jidesoft.docking.DockableFrame;

public class DockableFrameEvent extends EventObject {
	public static final int DOCKABLE_FRAME_ADDED = 1;
	public static final int DOCKABLE_FRAME_REMOVED = 2;
	public static final int DOCKABLE_FRAME_SHOWN = 3;
	public static final int DOCKABLE_FRAME_HIDDEN = 4;
	public static final int DOCKABLE_FRAME_AUTOHIDDEN = 5;
	public static final int DOCKABLE_FRAME_ACTIVATED = 6;
	public static final int DOCKABLE_FRAME_DEACTIVATED = 7;
	public static final int DOCKABLE_FRAME_TABSHOWN = 8;

	private final int id;

	public DockableFrameEvent(DockableFrame frame, int id) {
		super(frame);
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public DockableFrame getDockableFrame() {
		return (DockableFrame) getSource();
	}
}
