/*
 * Vector icon for a framework grid cell that implements Flamingo's ResizableIcon, so the ribbon
 * can resize it through setDimension. paintIcon maps a 50-unit drawing space onto the current
 * size, draws the glyph chosen by the row char and, when large, a badge carrying the column char.
 * Colours come from getFillColor and getLineColor, which subclasses can override; disabled
 * switches both to greys.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * The icon of a cell of the enterprise framework grid, drawn in 50 by 50 units and scaled to the
 * icon's size: the glyph of its row (inventory: stacked crates, network: linked nodes,
 * organization: people, motivation: a target) and, on large icons, a badge with the initial of its
 * column (Definition, Instantiation, Representation, Specification). Disabled icons are grey.
 */
public class FrameworkCellIcon implements ResizableIcon {
	/**
	 * Row and column codes are separate fields, so INVENTORY and INSTANTIATION can share the same
	 * char without clashing.
	 */
	public static final char INVENTORY = 'I';
	public static final char NETWORK = 'N';
	public static final char ORGANIZATION = 'O';
	public static final char MOTIVATION = 'M';

	public static final char DEFINITION = 'D';
	public static final char INSTANTIATION = 'I';
	public static final char REPRESENTATION = 'R';
	public static final char SPECIFICATION = 'S';

	private final char row;
	private final char column;
	private final boolean large;
	private final boolean disabled;
	/**
	 * Starts at the drawing size of 50, so an icon that is never resized paints unscaled.
	 */
	private int width = 50;
	private int height = 50;

	public FrameworkCellIcon(char row, char column, boolean large, boolean disabled) {
		this.row = row;
		this.column = column;
		this.large = large;
		this.disabled = disabled;
	}

	public char getRow() {
		return row;
	}

	public char getColumn() {
		return column;
	}

	public boolean isLarge() {
		return large;
	}

	public boolean isDisabled() {
		return disabled;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public void setDimension(Dimension dim) {
		width = dim.width;
		height = dim.height;
	}

	/** The fill colour of the row's glyph. */
	protected Color getFillColor() {
		if (disabled) {
			// The disabled state takes precedence over the row's colour.
			return new Color(0xd4d4d4);
		}
		switch (row) {
			case INVENTORY: return new Color(0xe8c27a);
			case NETWORK: return new Color(0x9cc8e8);
			case ORGANIZATION: return new Color(0xb6dc9a);
			// The default covers MOTIVATION and any other row char, and the target glyph is the
			// default in paintRow too.
			default: return new Color(0xeea3a3);
		}
	}

	protected Color getLineColor() {
		return disabled ? new Color(0x9a9a9a) : new Color(0x4a4a4a);
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy so the translate, clip, scale and stroke do not leak into the caller's
		// Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.translate(x, y);
			// The clip is set before scaling, so it is measured in pixels of the icon's real size.
			g2d.clipRect(0, 0, width, height);
			// The smaller ratio keeps glyphs round. For example, 32x24 gives min(0.64, 0.48) =
			// 0.48, so the glyph is drawn 24x24 at the top left.
			double scale = Math.min(width / 50.0, height / 50.0);
			g2d.scale(scale, scale);
			// The stroke width is in drawing units, so lines thicken or thin with the scale.
			g2d.setStroke(new BasicStroke(2f));
			paintRow(g2d);
			if (large) {
				paintBadge(g2d);
			}
		} finally {
			g2d.dispose();
		}
	}

	private void paintRow(Graphics2D g) {
		Color fill = getFillColor();
		Color line = getLineColor();
		switch (row) {
			case INVENTORY:
				// Shapes paint in order, so the two lower crates overlap slightly and the top
				// crate sits over both.
				shape(g, new Rectangle2D.Double(6, 24, 20, 18), fill, line);
				shape(g, new Rectangle2D.Double(24, 24, 20, 18), fill, line);
				shape(g, new Rectangle2D.Double(15, 8, 20, 16), fill, line);
				break;
			case NETWORK:
				// Links are drawn before the nodes so each circle covers the line ends meeting it.
				g.setPaint(line);
				g.draw(new Line2D.Double(25, 12, 11, 37));
				g.draw(new Line2D.Double(25, 12, 39, 37));
				g.draw(new Line2D.Double(11, 37, 39, 37));
				shape(g, new Ellipse2D.Double(18, 5, 14, 14), fill, line);
				shape(g, new Ellipse2D.Double(4, 30, 14, 14), fill, line);
				shape(g, new Ellipse2D.Double(32, 30, 14, 14), fill, line);
				break;
			case ORGANIZATION:
				shape(g, new Ellipse2D.Double(9, 8, 12, 12), fill, line);
				shape(g, new RoundRectangle2D.Double(5, 22, 20, 22, 10, 10), fill, line);
				shape(g, new Ellipse2D.Double(29, 8, 12, 12), fill, line);
				shape(g, new RoundRectangle2D.Double(25, 22, 20, 22, 10, 10), fill, line);
				break;
			default:
				shape(g, new Ellipse2D.Double(5, 5, 40, 40), fill, line);
				// A white ring between the outer and inner fills gives the target its bands.
				shape(g, new Ellipse2D.Double(13, 13, 24, 24), Color.WHITE, line);
				shape(g, new Ellipse2D.Double(20, 20, 10, 10), fill, line);
				break;
		}
	}

	/** The column's initial in a small tag at the lower right. */
	private void paintBadge(Graphics2D g) {
		// The tag spans units 31 to 48, which overlaps the glyph's lower right corner.
		RoundRectangle2D tag = new RoundRectangle2D.Double(31, 31, 17, 17, 5, 5);
		shape(g, tag, disabled ? new Color(0xeeeeee) : Color.WHITE, getLineColor());
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
		String letter = String.valueOf(column);
		int w = g.getFontMetrics().stringWidth(letter);
		// The letter is centred on 39.5, the tag's middle (31 + 17 / 2), and sits on a baseline at
		// 44.
		g.drawString(letter, (float) (39.5 - w / 2.0), 44f);
	}

	/**
	 * The fill goes first so the outline is drawn over its edge.
	 */
	private static void shape(Graphics2D g, java.awt.Shape s, Color fill, Color line) {
		g.setPaint(fill);
		g.fill(s);
		g.setPaint(line);
		g.draw(s);
	}
}
