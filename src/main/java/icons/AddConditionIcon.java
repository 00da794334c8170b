/*
 * Design-space icon. paintTable fills a white table, paints the caller's highlight over it,
 * outlines the grid, and draws the plus disc last so that it covers the corner.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Resizable icon of "Add Condition": a small table whose upper (condition) row is highlighted,
 * with a green plus in the lower right corner. The other decision table add icons share its
 * drawing.
 */
public class AddConditionIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		paintTable(g2, new Rectangle2D.Double(1.5, 2.5, 12, 4));
	}

	/** Draws the table with the given part highlighted, and the plus. */
	static void paintTable(Graphics2D g2, Rectangle2D highlight) {
		// The table spans x 1.5 to 13.5 and y 2.5 to 12.5.
		Rectangle2D table = new Rectangle2D.Double(1.5, 2.5, 12, 10);
		g2.setColor(Color.WHITE);
		g2.fill(table);
		g2.setColor(new Color(0xE3DA4B));
		// The highlight is filled before the outline, so the grid lines stay visible over it.
		g2.fill(highlight);
		g2.setColor(new Color(0x808080));
		g2.draw(table);
		// Row lines at y 6.5 and 9.5 and column lines at x 5.5 and 9.5 make three by three cells;
		// this icon's own highlight covers y 2.5 to 6.5, the top row.
		g2.draw(new Line2D.Double(1.5, 6.5, 13.5, 6.5));
		g2.draw(new Line2D.Double(1.5, 9.5, 13.5, 9.5));
		g2.draw(new Line2D.Double(5.5, 2.5, 5.5, 12.5));
		g2.draw(new Line2D.Double(9.5, 2.5, 9.5, 12.5));
		// The disc from 9 to 15.5 overlaps the table's lower right corner; its centre, 12.25, is
		// where the two plus strokes cross.
		Ellipse2D disc = new Ellipse2D.Double(9, 9, 6.5, 6.5);
		g2.setColor(new Color(0x4CAF50));
		g2.fill(disc);
		g2.setColor(Color.WHITE);
		g2.setStroke(new BasicStroke(1.3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.draw(new Line2D.Double(12.25, 10.5, 12.25, 14));
		g2.draw(new Line2D.Double(10.5, 12.25, 14, 12.25));
	}
}
