/*
 * Lets a layout hand off the final placement of a component.
 */
package icons;

import java.awt.Component;

/**
 * Places a component at bounds a layout computed; e.g. setting them directly, or animating
 * towards them.
 */
public interface ComponentArranger {
	void place(Component c, int x, int y, int width, int height);
}
