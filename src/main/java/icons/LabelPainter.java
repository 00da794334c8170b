/*
 * Static helper that draws a figure's name centred inside the figure when the name view is not
 * attached to any component.
 */
package icons;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Paints the name of a figure inside its shape while the figure's name view is not shown (it is
 * on neither the figure nor the canvas), for figures whose node spec shows labels.
 */
final class LabelPainter {

	private LabelPainter() {
	}

	/**
	 * Paints the label centred in the figure (at scale 1); size receives the size of the painted
	 * text, 0 by 0 when nothing was painted.
	 */
	static void paintLabel(DiagramNode figure, Graphics2D g, Dimension size) {
		// Reset first, so every early return reports 0 by 0.
		size.setSize(0, 0);
		NodeView view = figure.getNameView();
		// A name view that has a parent is already shown, so painting it here would draw the name
		// twice.
		if (view == null || view.getParent() != null) {
			return;
		}
		if (figure instanceof NodeFigureBase && !((NodeFigureBase) figure).getSpec().isLabelVisible()) {
			return;
		}
		String text = view.getText();
		if (text == null || text.trim().length() == 0) {
			return;
		}
		Font oldFont = g.getFont();
		if (view.getFont() != null) {
			g.setFont(view.getFont());
		}
		FontMetrics fm = g.getFontMetrics();
		// Clipped to the figure's model width so the text does not run past the shape.
		text = PaintUtils.clipText(text, figure.getModelWidth(), fm);
		size.setSize(fm.stringWidth(text), fm.getHeight());
		g.setColor(view.getForeground() != null ? view.getForeground() : figure.getForeground());
		// Example: a width of 100 and text 40 wide give x = 30; the baseline is the vertical
		// centring offset plus the font ascent.
		g.drawString(text, (float) ((figure.getModelWidth() - size.width) / 2.0),
				(float) ((figure.getModelHeight() - size.height) / 2.0 + fm.getAscent()));
		// Restores the caller's font so later painting is not affected.
		g.setFont(oldFont);
	}
}
