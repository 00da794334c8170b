/*
 * Measures rather than places: it keeps the largest y + height seen across place calls, and
 * StoryCard uses this to compute its preferred height.
 */
package icons;

import java.awt.Component;

class MaxBottomMeasurer implements BoundsPlacer {
	/**
	 * Starts at 0, so an empty pass reports 0.
	 */
	private int maxBottom = 0;
	public MaxBottomMeasurer() {
		super();
	}

	@Override
	public void place(Component container, int absX, int absY, int width,
			int height) {
		int bottom = absY + height;
		if (bottom > maxBottom) maxBottom = bottom;
	}
	
	public int getMaxBottom() {
		return maxBottom;
	}

}
