/*
 * Exposes the foreground colour an element is drawn in.
 */
package icons;

import java.awt.Color;

/** Something drawn in a foreground colour of its own, such as a diagram shape. */
public interface ColoredElement {
	Color getForeground();
}
