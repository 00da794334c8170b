/*
 * Draws a single italic A through the shared letter helper.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** A slanted serif A (italic font). */
public class FontItalicIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "A", Font.ITALIC, 2, 13, 14);
	}
}
