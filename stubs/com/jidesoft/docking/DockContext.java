// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: the placement state of one dockable frame.
package com.jidesoft.docking;

/**
 * Where a dockable frame sits: its mode (hidden, docked, auto-hidden), the side of the main
 * container it docks to and its group index on that side. The init values are where the frame
 * goes the first time, or when a layout is reset.
 */
public class DockContext {
	public static final int DOCK_SIDE_NORTH = 1;
	public static final int DOCK_SIDE_SOUTH = 2;
	public static final int DOCK_SIDE_EAST = 4;
	public static final int DOCK_SIDE_WEST = 8;

	public static final int STATE_HIDDEN = 1;
	public static final int STATE_AUTOHIDE = 2;
	public static final int STATE_FRAMEDOCKED = 4;
	public static final int STATE_AUTOHIDE_SHOWING = 8;

	/**
	 * Every frame starts docked here. JIDE lets a frame start hidden, auto-hidden or floating
	 * through its init mode, and it has a floating mode that this stub lacks.
	 */
	private int currentMode = STATE_FRAMEDOCKED;
	private int currentDockSide;
	private int currentIndex;
	private int initSide = DOCK_SIDE_WEST;
	private int initIndex;
	/** The mode a hidden frame returns to when shown again. */
	private int shownMode = STATE_FRAMEDOCKED;

	public int getCurrentMode() {
		return currentMode;
	}

	public void setCurrentMode(int mode) {
		currentMode = mode;
		if (mode != STATE_HIDDEN) {
			shownMode = mode == STATE_AUTOHIDE_SHOWING ? STATE_AUTOHIDE : mode;
		}
	}

	int getShownMode() {
		return shownMode;
	}

	public int getCurrentDockSide() {
		return currentDockSide;
	}

	public void setCurrentDockSide(int side) {
		currentDockSide = side;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public int getInitSide() {
		return initSide;
	}

	public void setInitSide(int side) {
		initSide = side;
	}

	public int getInitIndex() {
		return initIndex;
	}

	public void setInitIndex(int index) {
		initIndex = index;
	}

	public boolean isHidden() {
		return currentMode == STATE_HIDDEN;
	}

	public boolean isAutohide() {
		return currentMode == STATE_AUTOHIDE;
	}

	public boolean isAutohideShowing() {
		return currentMode == STATE_AUTOHIDE_SHOWING;
	}

	public boolean isDocked() {
		return currentMode == STATE_FRAMEDOCKED;
	}
}
