/*
 * Exposes a node's single colour for reading and setting.
 */
package icons;

import java.awt.Color;

/**
 * A view node that shows one color; {@link FillSync} copies it to and from a {@link ColorModel}.
 */
interface ColorNode {

	Color getColor();

	void setColor(Color color);
}
