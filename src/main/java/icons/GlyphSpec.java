/*
 * create measures a marker character and text lines once with the painter's font metrics. It keeps
 * the font, offsets and bounds so that draw can later paint them in the same places, relative to
 * the painter's current origin.
 */
package icons;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;

/**
 * A glyph of a drawing: a character (the marker, e.g. a bullet or a symbol) with lines of text
 * beside it. Made with the painter's font, which fixes where the character and each line go: the
 * character at the left on the first baseline, the lines after it one below the other.
 */
public class GlyphSpec {

	private final char character;
	private final String[] lines;
	private final Font font;
	private final float textX;
	private final float ascent;
	private final float lineHeight;
	private final Rectangle2D bounds;

	private GlyphSpec(char character, String[] lines, Font font, float textX, float ascent, float lineHeight, Rectangle2D bounds) {
		this.character = character;
		this.lines = lines;
		this.font = font;
		this.textX = textX;
		this.ascent = ascent;
		this.lineHeight = lineHeight;
		this.bounds = bounds;
	}

	/** Lays out the character and lines in the painter's current font. */
	public static GlyphSpec create(Painter g, char character, String[] lines) {
		// The lines are copied so that later changes to the caller's array can't alter the layout;
		// null is taken as no lines.
		String[] copy = lines == null ? new String[0] : lines.clone();
		Font font = g.getFont();
		FontMetrics metrics = g.getFontMetrics(font);
		// The character 0 means no marker; otherwise the text starts after the marker's width plus
		// one space.
		float charWidth = character == 0 ? 0 : metrics.charWidth(character) + metrics.charWidth(' ');
		int width = 0;
		for (String line : copy) {
			width = Math.max(width, metrics.stringWidth(line));
		}
		// At least one row, so a glyph with no lines is still one line high; with a 15-pixel line
		// height, three lines give bounds 45 high.
		int rows = Math.max(1, copy.length);
		Rectangle2D bounds = new Rectangle2D.Float(0, 0, charWidth + width, rows * metrics.getHeight());
		return new GlyphSpec(character, copy, font, charWidth, metrics.getAscent(), metrics.getHeight(), bounds);
	}

	public char getCharacter() {
		return character;
	}

	public String[] getLines() {
		return lines.clone();
	}

	/** The area the glyph takes, from its top left corner. */
	public Rectangle2D getBounds() {
		return (Rectangle2D) bounds.clone();
	}

	/** Draws the character and the lines with the font and color of the painter's layout. */
	public void draw(Painter g) {
		Font old = g.getFont();
		g.setFont(font);
		try {
			if (character != 0) {
				// Baselines start at the ascent, so the top of the first row sits at y = 0.
				g.drawString(String.valueOf(character), 0f, ascent);
			}
			for (int i = 0; i < lines.length; i++) {
				g.drawString(lines[i], textX, ascent + i * lineHeight);
			}
		}
		finally {
			// The painter's font is put back even if drawing throws.
			g.setFont(old);
		}
	}
}
