/*
 * Toolbar glyph whose drawing is a single call to the inherited picture helper.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A framed landscape, for inserting an image.
 */
public class ImageGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		picture(g, 1, 2, 14, 12);
	}
}
