/*
 * Receives the bounds computed for one component, so that a single layout pass can either apply
 * them or measure them.
 */
package icons;

import java.awt.Component;

interface BoundsPlacer {
	 public void place(Component container, int absX, int absY, int width, int height);
}
