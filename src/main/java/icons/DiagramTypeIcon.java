/*
 * Draws a document-shaped icon for one diagram type at any requested size. The constructor fixes
 * the label and the family colour. setDimension changes the size the icon reports and the size it
 * paints at. paintIcon converts that size into one uniform scale and hands a prepared graphics
 * copy to paintSheet, which draws in fixed design units. Width and height are the only mutable
 * state, so a resize takes effect at the next paint.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon of a diagram type as the diagrams page shows it (see DiagramItemPanel): a sheet
 * of paper with a band in the colour of the type's family, two shapes joined by a line, and the
 * type's short name. Drawn in a 40 by 60 unit box like DocumentIcon3 and scaled to the requested
 * size, keeping the aspect ratio.
 */
public class DiagramTypeIcon implements ResizableIcon {
	/**
	 * These family colours are visible in the package. The constructor is protected, so instances
	 * come from subclasses or from code in this package that passes one of these colours.
	 */
	static final Color UML = new Color(0x3C78C8);
	static final Color SYSML = new Color(0x2E8B8B);
	static final Color BUSINESS = new Color(0xE0802A);
	static final Color REQUIREMENT = new Color(0x4A9A3C);
	static final Color DATABASE = new Color(0x8A5A2B);
	static final Color SOA = new Color(0x7B4FB0);
	static final Color WIREFRAME = new Color(0x707880);
	static final Color OTHER = new Color(0xC04858);

	/**
	 * This is the design box in units. Every coordinate in paintSheet lies inside it, and
	 * paintIcon divides the requested size by it to get the scale.
	 */
	private static final int DEFAULT_WIDTH = 40;
	private static final int DEFAULT_HEIGHT = 60;

	private final String label;
	private final Color color;
	/**
	 * The icon starts at the design size, so an icon that is never resized paints at scale 1.
	 */
	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;

	/**
	 * @param label the short name drawn on the sheet (two to four letters)
	 * @param color the colour of the family of the type
	 */
	protected DiagramTypeIcon(String label, Color color) {
		this.label = label;
		this.color = color;
	}

	public int getIconWidth() {
		return width;
	}

	public int getIconHeight() {
		return height;
	}

	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The drawing works on a copy of the graphics, so the hints, translation and scale never
		// reach the caller's graphics. The finally block disposes only that copy.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.translate(x, y);
			// The smaller ratio keeps the 2:3 shape. For a 20 by 20 request the ratios are 0.5 and
			// 0.333, so the drawing is about 13.3 by 20 pixels and sits at the left edge rather
			// than centred.
			double scale = Math.min((double) width / DEFAULT_WIDTH, (double) height / DEFAULT_HEIGHT);
			g2.scale(scale, scale);
			paintSheet(g2);
		}
		finally {
			g2.dispose();
		}
	}

	/** Paints at the 40 by 60 design size. */
	private void paintSheet(Graphics2D g) {
		// shadow, then the sheet
		g.setColor(new Color(0, 0, 0, 48));
		// The shadow is the sheet's shape moved 2 units right and 2 units down. It is drawn first,
		// so the sheet covers all of it except the right and bottom edges.
		g.fill(new RoundRectangle2D.Double(4, 5, 35, 54, 3, 3));
		RoundRectangle2D sheet = new RoundRectangle2D.Double(2, 3, 35, 54, 3, 3);
		g.setColor(Color.white);
		g.fill(sheet);
		// the family band along the top
		g.setColor(color);
		// The band covers the top 9 units of the sheet with square corners.
		g.fill(new Rectangle2D.Double(2, 3, 35, 9));
		// two shapes joined by a line
		g.setStroke(new BasicStroke(1.2f));
		g.setColor(color.brighter());
		g.fill(new RoundRectangle2D.Double(6, 17, 12, 8, 2, 2));
		g.fill(new RoundRectangle2D.Double(21, 30, 12, 8, 2, 2));
		g.setColor(color.darker());
		g.draw(new RoundRectangle2D.Double(6, 17, 12, 8, 2, 2));
		g.draw(new RoundRectangle2D.Double(21, 30, 12, 8, 2, 2));
		// The connector runs from the bottom centre of the first box (12,25) to the top centre of
		// the second box (27,30).
		g.draw(new Line2D.Double(12, 25, 27, 30));
		// the short name, fitted to the sheet's width
		Font font = new Font(Font.SANS_SERIF, Font.BOLD, 10);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		// A label wider than 31 units is shrunk in proportion. If it measures 40 at size 10, the
		// font becomes 10*31/40 = 7.75 and the label ends up about 31 units wide.
		if (fm.stringWidth(label) > 31) {
			g.setFont(font = font.deriveFont(10f * 31 / fm.stringWidth(label)));
			fm = g.getFontMetrics();
		}
		g.setColor(new Color(0x404040));
		// The label is centred on x 19.5, the sheet's centre (2 + 35/2). Its baseline at 51 keeps
		// it above the sheet's bottom edge at 57.
		g.drawString(label, 19.5f - fm.stringWidth(label) / 2f, 51);
		g.setColor(new Color(0x9C9C9C));
		// The outline is drawn last, so it lies over the edges of the band and the white fill.
		g.draw(sheet);
	}
}
