/*
 * Paints a filled triangle SIZE pixels wide, asking the panel's model on every paint whether its
 * row is expanded.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The expand button's icon of a row: a small triangle pointing down while the row is collapsed
 * and up while it is expanded, in the label's colour (darker on rollover).
 */
class DropIcon implements Icon {
	private static final int SIZE = 7;

	private final ControlPanel panel;
	private final JLabel label;
	private final boolean rollover;

	DropIcon(ControlPanel panel, JLabel label, boolean rollover) {
		this.panel = panel;
		this.label = label;
		this.rollover = rollover;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Color color = label.getForeground();
		g.setColor(rollover ? color.darker() : color);
		// Integer division makes SIZE / 2 equal 3, so top sits (7 - 3) / 2 = 2 pixels below y. The
		// 3-pixel-high triangle is therefore centred in the 7-pixel icon.
		int top = y + (getIconHeight() - SIZE / 2) / 2;
		// A panel without a model is drawn as collapsed.
		boolean expanded = panel.model != null && panel.model.isExpanded();
		int[] xs = { x, x + SIZE, x + SIZE / 2 };
		// Expanded puts the base at the bottom and the tip on top. Collapsed puts the base on top
		// and the tip below.
		int[] ys = expanded ? new int[] { top + SIZE / 2, top + SIZE / 2, top }
				: new int[] { top, top, top + SIZE / 2 };
		g.fillPolygon(xs, ys, 3);
	}

	public int getIconWidth() {
		return SIZE;
	}

	public int getIconHeight() {
		return SIZE;
	}
}
