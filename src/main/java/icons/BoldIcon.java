/*
 * Icon that draws a bold letter B.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** A bold B (bold text). */
public class BoldIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "B", Font.BOLD, 3, 13, 14);
	}
}
