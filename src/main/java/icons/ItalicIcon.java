package icons;

import java.awt.Font;
import java.awt.Graphics2D;

/** A slanted I (italic text). */
public class ItalicIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		letter(g, "I", Font.ITALIC, 5, 13, 14);
	}
}
