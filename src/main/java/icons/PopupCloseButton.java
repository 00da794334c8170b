/*
 * Borderless button that paints only a cross and keeps the popup it belongs to. Rollover is
 * enabled so that the model reports hovering and the cross darkens.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;

/**
 * The small cross button in the corner of a popup laid over a canvas. It takes no focus, so the
 * text being edited keeps it while the button is clicked.
 */
class PopupCloseButton extends JButton {
	final PopupBase popup;

	PopupCloseButton(PopupBase popup) {
		this.popup = popup;
		setFocusable(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setRolloverEnabled(true);
	}

	/** Draws a cross filling the button, darker while the mouse is over it. */
	@Override
	protected void paintComponent(Graphics g) {
		// Draws on a copy of the graphics so the stroke and colour changes do not carry into later
		// painting; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(getModel().isRollover() ? Color.darkGray : Color.gray);
		g2.setStroke(new BasicStroke(1.5f));
		// Example: a 12x12 button draws from (1,1) to (10,10) and from (1,10) to (10,1).
		int w = getWidth() - 2;
		int h = getHeight() - 2;
		g2.drawLine(1, 1, w, h);
		g2.drawLine(1, h, w, 1);
		g2.dispose();
	}
}
