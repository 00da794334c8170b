package icons;

import java.awt.Component;

/**
 * Records the lowest bottom edge of the placed components without moving them
 */
class HeightMeasurer2 implements ComponentPlacer {

	private int maxBottom = 0;
	
	public int getMaxBottom() {
		return maxBottom;
	}

	@Override
	public void place(Component c, int x, int y, int width, int height) 
	{
		// Example: y 30 plus height 30 gives 60. The maximum over all cells is the grid's height.
		int bottom = y + height;
		if (bottom > maxBottom) {
			
			maxBottom = bottom;
		}
	}
}
