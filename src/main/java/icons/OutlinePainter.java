/*
 * Paints the card set on it over a translucent rounded shadow that is shifted right and down by
 * the offset.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Paints one story card (the card set as its editor) raised above its board: a soft shadow offset
 * by the given distance, then the card on top. A board shares one painter for its open cards, and
 * a card uses it for its drag image; the card is set just before painting and reset right after.
 */
public class OutlinePainter {

	private static final Color SHADOW = new Color(0, 0, 0, 64);

	private static final int ARC = 8;

	private UserStoryCard2 editor;

	public void setEditor(UserStoryCard2 editor) {
		this.editor = editor;
	}

	public UserStoryCard2 getEditor() {
		return editor;
	}

	/** Paints the card at the origin with its shadow offset by offset pixels; nothing without a card. */
	public void paint(Graphics2D g, int offset) {
		if (editor == null) {
			return;
		}
		// Painting on a copy keeps the hint and the shadow colour out of the caller's context, and
		// the copy is disposed even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(SHADOW);
			// With offset 4 and a 200 by 120 card, the shadow spans 4..204 by 4..124, showing 4
			// pixels past the card's right and bottom edges.
			g2.fillRoundRect(offset, offset, editor.getWidth(), editor.getHeight(), ARC, ARC);
			editor.paint(g2);
		} finally {
			g2.dispose();
		}
	}

	/** Same as paint. */
	public void paintEditor(Graphics2D g, int offset) {
		paint(g, offset);
	}
}
