/*
 * Immutable pair of a dock side code and a group index, set once in the constructor and read back
 * through getters.
 */
package icons;

/**
 * Where a pane docks the first time: a side of the main window (DockContext.DOCK_SIDE_*: 1
 * north, 2 south, 4 east, 8 west) and the group index on that side.
 */
public class PaneSlot {
	private final int side;
	private final int index;

	public PaneSlot(int side, int index) {
		this.side = side;
		this.index = index;
	}

	public int getSide() {
		return side;
	}

	public int getIndex() {
		return index;
	}
}
