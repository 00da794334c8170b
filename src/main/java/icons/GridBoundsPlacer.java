/*
 * Placer for the real layout pass: it sets each cell's bounds exactly as computed.
 */
package icons;

import java.awt.Component;

class GridBoundsPlacer implements ComponentPlacer {

	final ItemGrid grid;
	
	GridBoundsPlacer(ItemGrid grid) 
	{
		this.grid = grid;
	}
	
	@Override
	public void place(Component c, int x, int y, int width, int height) 
	{
		c.setBounds(x, y, width, height);
	}
}
