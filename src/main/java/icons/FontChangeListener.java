/*
 * Callback that FontSizeModel calls after each size change, with the new, previous and base fonts.
 */
package icons;

import java.awt.Font;

/**
 * Told when the user changes the font of a text view (e.g. by zooming the text): the new font,
 * the one before, and the base font the size change started from.
 */
public interface FontChangeListener extends java.util.EventListener {
	void fontChanged(Font font, Font oldFont, Font baseFont);
}
