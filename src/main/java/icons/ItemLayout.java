package icons;

import java.awt.Component;

/**
 * Abstraction of a strategy for laying out the thumbnails on the tray.
 */
interface ItemLayout {
	
	/**
	 * Returning false from isContinuing() ends the pass. Returning false from accepts() skips an
	 * item without advancing x.
	 */
	void place(Component c, int x, int y, int w, int h);
	
	boolean isContinuing();
	
	boolean accepts(PageThumb anItem);
	
}
