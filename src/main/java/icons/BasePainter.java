/*
 * Paints a link element as one straight line between its start and end points, moved into the
 * element's own coordinates. paint works on a copy of the graphics, turns on antialiasing, picks
 * the colour, sets the stroke through applyStroke and draws. applyStroke builds a one-pixel stroke
 * from the pattern's dashes, and resolveStroke scales that stroke to the element's zoom.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

/**
 * Draws a link edit part as a line from its start point to its end point, in the line pattern
 * and colour given (a null colour draws in the part's foreground).
 */
public class BasePainter {

	private final LinePattern pattern;
	private final Color color;

	public BasePainter(LinePattern pattern, Color color) {
		this.pattern = pattern;
		this.color = color;
	}

	public LinePattern getPattern() {
		return pattern;
	}

	/** Paints the element in its own coordinates. */
	public void paint(Graphics2D g2, Element2 element) {
		// Works on a copy so the colour, stroke and hints set below do not carry over to the
		// caller's graphics; the finally disposes the copy even when drawing throws.
		Graphics2D g = (Graphics2D) g2.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(color != null ? color : element.getForeground());
			applyStroke(g, element);
			int x = element.getX(), y = element.getY();
			// The end points are absolute, so subtracting the element's origin puts them in its
			// own coordinates: a start of (110, 40) on an element at (100, 30) is drawn at (10,
			// 10).
			g.drawLine(element.getStartX() - x, element.getStartY() - y, element.getEndX() - x, element.getEndY() - y);
		} finally {
			g.dispose();
		}
	}

	/** Sets the stroke of the line: the pattern's dashes, one pixel wide at zoom 1. */
	protected void applyStroke(Graphics2D g2, Element2 element) {
		// A missing pattern, or one without dashes, gives a solid line.
		float[] dashes = pattern != null ? pattern.getDashes() : null;
		BasicStroke stroke = dashes == null ? new BasicStroke(1f)
				: new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dashes, 0f);
		g2.setStroke(resolveStroke(element, false, stroke));
	}

	/**
	 * The stroke scaled to the element's zoom (width and dashes); bold doubles the width. At zoom
	 * 1 and not bold the stroke itself is returned.
	 */
	protected Stroke resolveStroke(Element2 element, boolean bold, BasicStroke stroke) {
		// A null element counts as zoom 1.
		double zoom = element != null ? element.getZoom() : 1.0;
		if (zoom == 1.0 && !bold) {
			return stroke;
		}
		float factor = (float) zoom;
		float[] dashes = stroke.getDashArray();
		if (dashes != null) {
			// Cloned so that scaling does not alter the dash array of the stroke passed in.
			dashes = dashes.clone();
			for (int i = 0; i < dashes.length; i++) {
				dashes[i] *= factor;
			}
		}
		// At zoom 2 and bold, a 1-pixel width becomes 1 × 2 × 2 = 4, while a dash of 5 becomes
		// only 10, because bold does not affect the dashes.
		float width = stroke.getLineWidth() * factor * (bold ? 2 : 1);
		return new BasicStroke(width, stroke.getEndCap(), stroke.getLineJoin(), stroke.getMiterLimit(), dashes,
				stroke.getDashPhase() * factor);
	}
}
