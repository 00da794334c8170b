/*
 * Acts as a ComponentArranger that ignores the component and x and keeps the greatest y + height
 * seen. E.g. placing y 10 with height 20, then y 5 with height 40, gives 45; with no placements it
 * stays 0.
 */
package icons;

import java.awt.Component;

/**
 * A trial layout pass: places nothing, only records how far down the placed components reach.
 */
class ExtentTracker implements ComponentArranger {

	private int maxExtent;

	@Override
	public void place(Component c, int x, int y, int width, int height) {
		maxExtent = Math.max(maxExtent, y + height);
	}

	/** The bottom of the lowest component placed so far. */
	public int getMaxExtent() {
		return maxExtent;
	}
}
