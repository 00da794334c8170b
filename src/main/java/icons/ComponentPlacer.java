/*
 * Receives each cell's computed bounds during a layout pass.
 */
package icons;

import java.awt.Component;

interface ComponentPlacer {
	
	void place(Component c, int x, int y, int width, int height);

}
