/*
 * Border that draws a one-pixel line along the bottom edge and reserves one pixel of inset there.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel line along the bottom edge, separating a tool strip from the component below it;
 * the line takes that component's line colour (its "Tree.hash" or, failing that, a mid grey).
 */
class BottomStripBorder extends AbstractBorder {
	private final Component below;

	BottomStripBorder(Component below) {
		this.below = below;
	}

	/**
	 * Falls back in order: the look-and-feel colour, then a brighter version of the lower
	 * component's foreground, then gray.
	 */
	private Color lineColor() {
		Color color = javax.swing.UIManager.getColor("Tree.hash");
		if (color == null && below != null && below.getForeground() != null) {
			color = below.getForeground().brighter();
		}
		return color != null ? color : Color.GRAY;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// The previous colour is put back afterwards so painting that follows on the same Graphics
		// is unaffected.
		Color old = g.getColor();
		g.setColor(lineColor());
		// Draws on the last row; for x 0, y 0, width 100 and height 20 the line runs from (0,19)
		// to (99,19).
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.setColor(old);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// The one-pixel bottom inset keeps the content from covering the line.
		return new Insets(0, 0, 1, 0);
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		// This form fills the Insets it is given rather than allocating a new one, and must match
		// the other form.
		insets.set(0, 0, 1, 0);
		return insets;
	}
}
