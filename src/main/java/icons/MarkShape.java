/*
 * Draws a round, labelled marker as a transparent Swing component over a zoomed diagram view. The
 * diagram point and the zoom are kept in fields. setLocation and setScale both recompute the
 * component bounds from them, so the mark's pixel place and size always follow the current scale.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A numbered mark laid over a diagram view (such as the content marks of a teamwork revision
 * shown when comparing diagrams): a filled circle with its label in the middle. Its location is
 * given in diagram coordinates and its size and place follow the scale (the view's zoom).
 */
public class MarkShape extends JComponent {
	/** Diameter of the mark at scale 1. */
	private static final int SIZE = 20;
	private static final Color FILL = new Color(0xE0, 0x40, 0x40);

	private final String label;
	private int markX;
	private int markY;
	private double scale = 1d;

	/**
	 * @param label the text shown in the mark
	 * @param description the tool tip; none when empty
	 */
	public MarkShape(String label, String description) {
		this.label = label;
		setOpaque(false);
		if (description != null && description.length() > 0) {
			setToolTipText(description);
		}
		updateBounds();
	}

	public String getLabel() {
		return label;
	}

	/** Places the mark at the point of the diagram (at scale 1). */
	@Override
	public void setLocation(int x, int y) {
		markX = x;
		markY = y;
		updateBounds();
	}

	public double getScale() {
		return scale;
	}

	/** Scales the mark's size and its place on the diagram. */
	public void setScale(double scale) {
		this.scale = scale;
		updateBounds();
		repaint();
	}

	private void updateBounds() {
		// Both size and place are multiplied by scale: at scale 1.5, a mark at (40, 10) gets
		// bounds (60, 15, 30, 30). The max keeps a very small scale from giving a zero-sized
		// component.
		int size = Math.max(1, (int) Math.round(SIZE * scale));
		setBounds((int) Math.round(markX * scale), (int) Math.round(markY * scale), size, size);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Paints on a copy of the graphics so that the hints, stroke and font set here do not leak
		// into other painting; the finally block disposes the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// One pixel less than the bounds, so the outline's right and bottom edges stay inside
			// the component.
			int size = Math.min(getWidth(), getHeight()) - 1;
			g2.setColor(FILL);
			g2.fillOval(0, 0, size, size);
			g2.setColor(Color.WHITE);
			// The outline thickens with zoom but never drops below one pixel.
			g2.setStroke(new BasicStroke((float) Math.max(1d, scale)));
			g2.drawOval(0, 0, size, size);
			if (label != null && label.length() > 0) {
				// The text size follows the scale as well: 11 points at scale 1, 22 at scale 2.
				g2.setFont(getFont() != null ? getFont().deriveFont(Font.BOLD, (float) (11 * scale))
					: new Font("Dialog", Font.BOLD, (int) Math.round(11 * scale)));
				FontMetrics fm = g2.getFontMetrics();
				int x = (size - fm.stringWidth(label)) / 2;
				// Centres the text vertically: the top of the text line goes to half the leftover
				// height, then adding the ascent moves it down to the baseline.
				int y = (size - fm.getHeight()) / 2 + fm.getAscent();
				g2.drawString(label, x, y);
			}
		} finally {
			g2.dispose();
		}
	}
}
