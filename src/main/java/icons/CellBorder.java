/*
 * Pads a list cell on all four sides and draws a light gray separator line along its bottom edge.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.EmptyBorder;

class CellBorder extends EmptyBorder {

	final UseCaseCellRenderer owner;

	CellBorder(UseCaseCellRenderer owner, int top, int left, int bottom, int right) {
		super(top, left, bottom, right);
		this.owner = owner;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		super.paintBorder(c, g, x, y, width, height);
		Color saveColor = g.getColor();
		g.translate(x, y);
		g.setColor(new Color(208, 208, 208));
		// Using height - 1 puts the line on the last pixel row inside the border's area.
		g.drawLine(0, height - 1, width, height - 1);
		g.translate(-x, -y);
		g.setColor(saveColor);
	}
}
