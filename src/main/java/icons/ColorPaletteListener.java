/*
 * Callback through which a colour palette reports the colour the user picked.
 */
package icons;

import java.awt.Color;

/** Told the colour picked in a ColorPalette. */
public interface ColorPaletteListener {
	void colorSelected(Color color);
}
