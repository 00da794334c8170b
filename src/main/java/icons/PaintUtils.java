/*
 * Collects static painting helpers: rendering hint setup, text clipping with an ellipsis, box and
 * placeholder drawing, and colour lookups. The wireframe colour lookups share one rule in
 * ownOrDefault: a node's own colour wins, then the default stored for its model type under the
 * property name, then a fixed fallback. The placeholder helpers put the old colour back
 * afterwards, while paintBox and paintFrame leave the new paint and stroke set.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.function.Function;

/** Painting helpers of the wireframe and report views. */
public class PaintUtils {
	private static final String ELLIPSIS = "...";

	/**
	 * Never instantiated; all members are static.
	 */
	private PaintUtils() {
	}

	/** Switches on antialiasing for shapes and text; the same graphics are returned. */
	public static Graphics2D prepare(Graphics2D g, Object view) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// Pure stroke control keeps shapes unadjusted, so thin lines at fractional positions are
		// drawn where they are placed.
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		return g;
	}

	/**
	 * For Graphics that is not Graphics2D no hints are set, and the same object is returned
	 * unchanged.
	 */
	public static Graphics prepare(Graphics g, Object owner) {
		if (g instanceof Graphics2D) {
			prepare((Graphics2D) g, owner);
		}
		return g;
	}

	/**
	 * Same as prepare; the graphics come back with the same hints set.
	 */
	public static Graphics2D prepareGraphics(Graphics2D g, Object view) {
		return prepare(g, view);
	}

	/** The text, cut and ended with "..." where it is wider than the width. */
	public static String clipText(String text, double width, FontMetrics metrics) {
		// Null text is returned as null, and text that fits is returned whole.
		if (text == null || metrics.stringWidth(text) <= width) {
			return text;
		}
		int ellipsis = metrics.stringWidth(ELLIPSIS);
		int end = text.length();
		// Drops one character at a time from the end until the rest plus the ellipsis fits. For
		// example, with every character 6 wide and a width of 40, "Hello World" ends as "Hel...",
		// since 18 + 18 = 36.
		while (end > 0 && metrics.stringWidth(text.substring(0, end)) + ellipsis > width) {
			end--;
		}
		// When not even one character fits, the bare ellipsis is returned if it fits, else an
		// empty text.
		return end == 0 ? (ellipsis <= width ? ELLIPSIS : "") : text.substring(0, end) + ELLIPSIS;
	}

	/**
	 * Same result as clipText.
	 */
	public static String fitText(String text, double width, FontMetrics metrics) {
		return clipText(text, width, metrics);
	}

	public static Stroke createStroke(float width) {
		// Round caps and joins give line ends and corners a rounded shape at any width.
		return new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}

	/** Fills the box and draws its outline with a line of the given width (a null colour skips either). */
	public static void paintBox(Graphics2D g, Rectangle2D box, double lineWidth, Color fill, Color line) {
		if (fill != null) {
			g.setPaint(fill);
			g.fill(box);
		}
		if (line != null) {
			g.setPaint(line);
			// The new stroke stays set on g after the outline is drawn.
			g.setStroke(new BasicStroke((float) lineWidth));
			g.draw(box);
		}
	}

	/** A rounded bar standing for text that is not shown. */
	public static void paintPlaceholder(Graphics2D g, double x, double y, double width, double height, Color color) {
		// The previous colour is saved here and restored after the fill, unlike in paintBox.
		Color old = g.getColor();
		g.setColor(color);
		// The corner arc width and height are both half the bar's height.
		g.fill(new RoundRectangle2D.Double(x, y, width, height, height / 2, height / 2));
		g.setColor(old);
	}

	/** A crossed box standing for a picture that is not shown. */
	public static void drawPlaceholder(Graphics2D g, double x, double y, double width, double height, Color color) {
		Color old = g.getColor();
		g.setColor(color);
		g.draw(new Rectangle2D.Double(x, y, width, height));
		// Two diagonals, corner to corner, make the cross inside the box.
		g.draw(new Line2D.Double(x, y, x + width, y + height));
		g.draw(new Line2D.Double(x + width, y, x, y + height));
		g.setColor(old);
	}

	/** The colour the element draws its text and lines in: its foreground, else black. */
	public static Color getForeground(ColoredElement element) {
		Color color = element.getForeground();
		return color != null ? color : Color.black;
	}

	/** The colour of outlines drawn for a shape view: its foreground, half transparent. */
	public static Color getLineColor(ShapeView view) {
		Color color = view.getForeground() != null ? view.getForeground() : Color.gray;
		// An alpha of 128 out of 255 makes the line about half transparent; a view with no
		// foreground gets gray.
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
	}

	/** The colour of a canvas shape's outline: its node's border color, else its type's default; else the shape's foreground. */
	public static Color getLineColor(ShapeComponent shape) {
		if (shape instanceof ImageCapableShape) {
			// Shapes that carry a node follow the node colour rule. The grey fallback applies only
			// when neither the node nor its type gives a colour.
			return ownOrDefault(((ImageCapableShape) shape).getNode(), ComponentNode::getBorderColor, "borderColor", new Color(153, 153, 153));
		}
		return shape.getForeground() != null ? shape.getForeground() : Color.gray;
	}

	/** The colour a canvas shape is filled with: its node's background color, else its type's default; else the shape's background. */
	public static Color getFillColor(ShapeComponent shape) {
		if (shape instanceof ImageCapableShape) {
			return ownOrDefault(((ImageCapableShape) shape).getNode(), ComponentNode::getBackgroundColor, "backgroundColor", Color.white);
		}
		return shape.getBackground() != null ? shape.getBackground() : Color.white;
	}

	/** A frame: the box filled and outlined with a line of the given width (a null colour skips either). */
	public static void paintFrame(Graphics2D g, Rectangle2D box, double lineWidth, Color line, Color fill) {
		// The argument order differs from paintBox's, with the line colour before the fill, so the
		// colours are swapped when passed on.
		paintBox(g, box, lineWidth, fill, line);
	}

	/** The color of the grid lines of the view: its node's border color, else its type's default. */
	public static Color getGridColor(StyledView view) {
		return ownOrDefault(view.getModel(), ComponentNode::getBorderColor, "borderColor", new Color(153, 153, 153));
	}

	/** The background of the view's header row: its type's default. */
	public static Color getHeaderBackground(StyledView view) {
		// No colour of the node's own is read here, only its type's default, then the fallback.
		return defaultColor(view.getModel(), "headerBackgroundColor", new Color(238, 238, 238));
	}

	/** The color of the bar drawn in place of an empty text: its type's default. */
	public static Color getPlaceholderColor(StyledView view) {
		return defaultColor(view.getModel(), "emptyTextBackgroundColor", new Color(221, 221, 221));
	}

	/** The text color of the view: its node's font color, else its type's default. */
	public static Color getTextColor(StyledView view) {
		return nodeTextColor(view.getModel());
	}

	/** The header text color of a section shape: its node's font color, else its type's default. */
	public static Color textColor(ImageCapableShape shape) {
		return nodeTextColor(shape.getNode());
	}

	/** The header background of a section shape: its node's header color, else its type's default. */
	public static Color sectionPaint(ImageCapableShape shape) {
		return ownOrDefault(shape.getNode(), ComponentNode::getHeaderBackgroundColor, "headerBackgroundColor", new Color(238, 238, 238));
	}

	/** The footer text color of a section shape: its node's footer font color, else its type's default. */
	public static Color foregroundColor(ImageCapableShape shape) {
		return ownOrDefault(shape.getNode(), ComponentNode::getFooterFontColor, "footerFontColor", new Color(109, 109, 114));
	}

	/** The footer background of a section shape: its node's footer color, else its type's default. */
	public static Color backgroundPaint(ImageCapableShape shape) {
		return ownOrDefault(shape.getNode(), ComponentNode::getFooterBackgroundColor, "footerBackgroundColor", new Color(238, 238, 238));
	}

	/** The node's font color, else its type's default. */
	private static Color nodeTextColor(ComponentNode node) {
		return ownOrDefault(node, ComponentNode::getFontColor, "fontColor", Color.BLACK);
	}

	/** The node's own color (read by {@code own}), else the property's default for its type. */
	private static Color ownOrDefault(ComponentNode node, Function<ComponentNode, Color> own, String property, Color fallback) {
		// A null node skips both the own and the type lookup, so the fallback is returned.
		Color color = node == null ? null : own.apply(node);
		return color != null ? color : defaultColor(node, property, fallback);
	}

	/** The default color (RGB) of the property for the node's model type, else the fallback. */
	private static Color defaultColor(ComponentNode node, String property, Color fallback) {
		ModelElement2 element = node == null ? null : node.getModelElement();
		Object value = element == null ? null : ModelDefaults.getDefault(element.getModelType(), property);
		// Defaults are stored as Long RGB values; a missing value or any other type gives the
		// fallback. new Color(int) reads only the low 24 bits, so the colour is always opaque.
		return value instanceof Long ? new Color(((Long) value).intValue()) : fallback;
	}
}
