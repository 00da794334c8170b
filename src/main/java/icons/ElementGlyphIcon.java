/*
 * Draws a small notation glyph for an element type on a 16 by 16 design grid, which the superclass
 * scales. paint sets the outline stroke, draws the glyph chosen by the enum using the fill colour
 * and a darker outline colour, and then writes the optional mark centred on top. Subclasses only
 * choose the glyph, the fill colour and the mark.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Resizable icon of a diagram element type, drawn from one of a set of basic notation glyphs
 * (boxes, circles, connectors, lanes...) in a fill colour, with an optional short mark written
 * inside. Drawn in a 16 by 16 unit design space and scaled uniformly to the icon size. The element
 * icons registered in {@link BpmnIconFactory} are subclasses that pick their glyph and colour.
 */
public abstract class ElementGlyphIcon extends DesignSpaceIcon {

	/** The notation shapes an element icon can be drawn as. */
	public enum Glyph {
		RECTANGLE, ROUNDED_RECTANGLE, CLASS_BOX, ELLIPSE, CIRCLE, DOUBLE_CIRCLE, BOLD_CIRCLE, BULLSEYE,
		DOT, CROSSED_CIRCLE, DIAMOND, HEXAGON, PARALLELOGRAM, TRAPEZOID, TRIANGLE, PENTAGON, STAR, ACTOR,
		FOLDER, NOTE, DOCUMENT, CYLINDER, CUBE, COMPONENT, FRAME, HORIZONTAL_LANE, VERTICAL_LANE, BAR,
		LIFELINE, PORT, CONTROL, CALLOUT, ARC, PIE, CHORD, SPIRAL, FREEHAND, TEXT, LINE, DASHED_LINE,
		ARROW, FILLED_ARROW, DASHED_ARROW, TWO_HEAD_ARROW, GENERALIZATION, REALIZATION, AGGREGATION,
		COMPOSITION, SELF_ARROW
	}

	/**
	 * The three strokes are shared: a 1-unit round outline, a 2-unit bold outline, and a 1-unit
	 * line dashed 2 units on and 1.5 off.
	 */
	private static final Stroke OUTLINE = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	private static final Stroke BOLD = new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	private static final Stroke DASHED = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10f,
			new float[] { 2f, 1.5f }, 0f);

	private final Glyph glyph;
	private final Color fill;
	private final Color line;
	private final String mark;

	protected ElementGlyphIcon(Glyph glyph, int fillRgb) {
		this(glyph, fillRgb, null);
	}

	protected ElementGlyphIcon(Glyph glyph, int fillRgb, String mark) {
		this.glyph = glyph;
		this.fill = new Color(fillRgb);
		// The outline colour is derived once from the fill; subclasses cannot set it separately.
		this.line = darker(fill);
		this.mark = mark;
	}

	/** The outline colour: the fill darkened to a third of its brightness. */
	private static Color darker(Color c) {
		// Each channel is integer-divided by 3. For example, a fill of (102, 153, 204) gives an
		// outline of (34, 51, 68).
		return new Color(c.getRed() / 3, c.getGreen() / 3, c.getBlue() / 3);
	}

	public Glyph getGlyph() {
		return glyph;
	}

	public String getMark() {
		return mark;
	}

	protected void paint(Graphics2D g2) {
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// Resets the stroke before every glyph, because some glyph cases switch to BOLD or DASHED
		// and leave it set.
		g2.setStroke(OUTLINE);
		paintGlyph(g2);
		// A null or empty mark writes nothing.
		if (mark != null && mark.length() > 0) {
			paintMark(g2);
		}
	}

	/**
	 * Fills first and outlines second, so the outline stays visible over the fill.
	 */
	private void shape(Graphics2D g2, Shape s) {
		g2.setColor(fill);
		g2.fill(s);
		g2.setColor(line);
		g2.draw(s);
	}

	private void stroke(Graphics2D g2, Shape s) {
		g2.setColor(line);
		g2.draw(s);
	}

	/**
	 * Takes alternating x and y values and closes the outline back to the first point; it needs an
	 * even count of at least two.
	 */
	private static Path2D polygon(double... xy) {
		Path2D p = new Path2D.Double();
		p.moveTo(xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2) {
			p.lineTo(xy[i], xy[i + 1]);
		}
		p.closePath();
		return p;
	}

	/** An arrowhead at (x, y) pointing right (open or closed), 4 units long. */
	private void head(Graphics2D g2, double x, double y, boolean closed, boolean filled) {
		Path2D p = new Path2D.Double();
		// The back corners sit 4 units behind the tip and 3 units above and below it.
		p.moveTo(x - 4, y - 3);
		p.lineTo(x, y);
		p.lineTo(x - 4, y + 3);
		if (closed) {
			p.closePath();
			// A closed head is filled with the outline colour or with white. White hides the shaft
			// under an open triangle, as in GENERALIZATION.
			g2.setColor(filled ? line : Color.WHITE);
			g2.fill(p);
		}
		g2.setColor(line);
		// Forces the solid stroke so a head stays solid after a DASHED shaft.
		g2.setStroke(OUTLINE);
		g2.draw(p);
	}

	private void paintGlyph(Graphics2D g2) {
		switch (glyph) {
		case RECTANGLE:
			// Half-unit coordinates put a 1-unit outline on pixel centres, so at 16 by 16 pixels
			// it covers whole pixels.
			shape(g2, new Rectangle2D.Double(1.5, 3.5, 13, 9));
			break;
		case ROUNDED_RECTANGLE:
			shape(g2, new RoundRectangle2D.Double(1.5, 3.5, 13, 9, 5, 5));
			break;
		case CLASS_BOX:
			shape(g2, new Rectangle2D.Double(2.5, 1.5, 11, 13));
			stroke(g2, new Line2D.Double(2.5, 5.5, 13.5, 5.5));
			stroke(g2, new Line2D.Double(2.5, 10, 13.5, 10));
			break;
		case ELLIPSE:
			shape(g2, new Ellipse2D.Double(1.5, 4, 13, 8));
			break;
		case CIRCLE:
			shape(g2, new Ellipse2D.Double(2.5, 2.5, 11, 11));
			break;
		case DOUBLE_CIRCLE:
			shape(g2, new Ellipse2D.Double(2, 2, 12, 12));
			stroke(g2, new Ellipse2D.Double(4, 4, 8, 8));
			break;
		case BOLD_CIRCLE:
			// The 2-unit stroke is set before shape, so the outline of this circle is drawn bold.
			g2.setStroke(BOLD);
			shape(g2, new Ellipse2D.Double(3, 3, 10, 10));
			break;
		case BULLSEYE:
			g2.setColor(Color.WHITE);
			g2.fill(new Ellipse2D.Double(2.5, 2.5, 11, 11));
			stroke(g2, new Ellipse2D.Double(2.5, 2.5, 11, 11));
			// stroke has just set the colour to the outline colour, so the inner disc is filled
			// with it.
			g2.fill(new Ellipse2D.Double(5, 5, 6, 6));
			break;
		case DOT:
			g2.setColor(line);
			g2.fill(new Ellipse2D.Double(3.5, 3.5, 9, 9));
			break;
		case CROSSED_CIRCLE:
			shape(g2, new Ellipse2D.Double(2.5, 2.5, 11, 11));
			stroke(g2, new Line2D.Double(4.6, 4.6, 11.4, 11.4));
			stroke(g2, new Line2D.Double(4.6, 11.4, 11.4, 4.6));
			break;
		case DIAMOND:
			shape(g2, polygon(8, 1.5, 14.5, 8, 8, 14.5, 1.5, 8));
			break;
		case HEXAGON:
			shape(g2, polygon(4.5, 3, 11.5, 3, 14.5, 8, 11.5, 13, 4.5, 13, 1.5, 8));
			break;
		case PARALLELOGRAM:
			shape(g2, polygon(4.5, 3.5, 14.5, 3.5, 11.5, 12.5, 1.5, 12.5));
			break;
		case TRAPEZOID:
			shape(g2, polygon(4.5, 3.5, 11.5, 3.5, 14.5, 12.5, 1.5, 12.5));
			break;
		case TRIANGLE:
			shape(g2, polygon(8, 2, 14.5, 13.5, 1.5, 13.5));
			break;
		case PENTAGON:
			shape(g2, polygon(8, 1.5, 14.5, 6.5, 12, 14, 4, 14, 1.5, 6.5));
			break;
		case STAR:
			shape(g2, polygon(8, 1, 9.8, 6, 15, 6.2, 10.9, 9.4, 12.3, 14.5, 8, 11.5, 3.7, 14.5, 5.1, 9.4, 1,
					6.2, 6.2, 6));
			break;
		case ACTOR: {
			shape(g2, new Ellipse2D.Double(5.5, 0.5, 5, 5));
			Path2D body = new Path2D.Double();
			body.moveTo(8, 5.5);
			body.lineTo(8, 10.5);
			body.moveTo(3.5, 7.5);
			body.lineTo(12.5, 7.5);
			body.moveTo(4, 15);
			body.lineTo(8, 10.5);
			body.lineTo(12, 15);
			stroke(g2, body);
			break;
		}
		case FOLDER:
			shape(g2, new Rectangle2D.Double(1.5, 2.5, 6, 3));
			shape(g2, new Rectangle2D.Double(1.5, 5.5, 13, 8));
			break;
		case NOTE:
			shape(g2, polygon(2.5, 1.5, 10.5, 1.5, 13.5, 4.5, 13.5, 14.5, 2.5, 14.5));
			stroke(g2, polygon(10.5, 1.5, 10.5, 4.5, 13.5, 4.5));
			break;
		case DOCUMENT: {
			Path2D p = new Path2D.Double();
			p.moveTo(2.5, 2.5);
			p.lineTo(13.5, 2.5);
			p.lineTo(13.5, 12);
			p.quadTo(10.75, 10, 8, 12);
			p.quadTo(5.25, 14, 2.5, 12);
			p.closePath();
			shape(g2, p);
			stroke(g2, new Line2D.Double(4.5, 5.5, 11.5, 5.5));
			stroke(g2, new Line2D.Double(4.5, 8, 11.5, 8));
			break;
		}
		case CYLINDER: {
			Path2D p = new Path2D.Double();
			p.moveTo(2.5, 4);
			p.lineTo(2.5, 12);
			// The lower half-ellipse is joined to the left side as the cylinder's bottom. The top
			// ellipse is drawn afterwards so it covers the body's top edge.
			p.append(new Arc2D.Double(2.5, 10, 11, 4, 180, 180, Arc2D.OPEN), true);
			p.lineTo(13.5, 4);
			p.closePath();
			shape(g2, p);
			shape(g2, new Ellipse2D.Double(2.5, 2, 11, 4));
			break;
		}
		case CUBE:
			shape(g2, polygon(1.5, 5.5, 4.5, 2.5, 14.5, 2.5, 14.5, 11.5, 11.5, 14.5, 1.5, 14.5));
			// Traces the front face and the edge to the back corner as one closed path; only its
			// outline is drawn.
			stroke(g2, polygon(1.5, 5.5, 11.5, 5.5, 11.5, 14.5, 11.5, 5.5, 14.5, 2.5));
			break;
		case COMPONENT:
			shape(g2, new Rectangle2D.Double(4.5, 2.5, 10, 11));
			shape(g2, new Rectangle2D.Double(2.5, 4.5, 4, 2));
			shape(g2, new Rectangle2D.Double(2.5, 9.5, 4, 2));
			break;
		case FRAME:
			shape(g2, new Rectangle2D.Double(1.5, 2.5, 13, 11));
			stroke(g2, polygon(1.5, 2.5, 8.5, 2.5, 8.5, 4.5, 7, 6, 1.5, 6));
			break;
		case HORIZONTAL_LANE:
			shape(g2, new Rectangle2D.Double(1.5, 3.5, 13, 9));
			stroke(g2, new Line2D.Double(4.5, 3.5, 4.5, 12.5));
			break;
		case VERTICAL_LANE:
			shape(g2, new Rectangle2D.Double(3.5, 1.5, 9, 13));
			stroke(g2, new Line2D.Double(3.5, 4.5, 12.5, 4.5));
			break;
		case BAR:
			g2.setColor(line);
			g2.fill(new Rectangle2D.Double(1.5, 6.5, 13, 3));
			break;
		case LIFELINE:
			shape(g2, new Rectangle2D.Double(3.5, 1.5, 9, 4));
			// Only the lifeline's stem is dashed; the head box above is drawn before the stroke
			// changes.
			g2.setStroke(DASHED);
			stroke(g2, new Line2D.Double(8, 5.5, 8, 15));
			break;
		case PORT:
			shape(g2, new Rectangle2D.Double(4.5, 2.5, 10, 11));
			shape(g2, new Rectangle2D.Double(2, 6, 5, 4));
			break;
		case CONTROL:
			shape(g2, new RoundRectangle2D.Double(1.5, 4.5, 13, 7, 3, 3));
			stroke(g2, new Line2D.Double(4, 8, 10, 8));
			break;
		case CALLOUT:
			shape(g2, polygon(1.5, 2.5, 14.5, 2.5, 14.5, 10.5, 7, 10.5, 4, 14, 4.5, 10.5, 1.5, 10.5));
			break;
		case ARC:
			stroke(g2, new Arc2D.Double(2, 2, 12, 12, 20, 230, Arc2D.OPEN));
			break;
		case PIE:
			shape(g2, new Arc2D.Double(2, 2, 12, 12, 30, 300, Arc2D.PIE));
			break;
		case CHORD:
			shape(g2, new Arc2D.Double(2, 2, 12, 12, 60, 240, Arc2D.CHORD));
			break;
		case SPIRAL: {
			Path2D p = new Path2D.Double();
			p.moveTo(8, 8);
			// Sixty points at π/10 steps make three turns, with the radius growing evenly to 6.5
			// units. For example, i = 30 gives angle 3π and radius 3.25, which is the point (4.75,
			// 8).
			for (int i = 1; i <= 60; i++) {
				double a = i * Math.PI / 10;
				double r = i * 6.5 / 60;
				p.lineTo(8 + r * Math.cos(a), 8 + r * Math.sin(a));
			}
			stroke(g2, p);
			break;
		}
		case FREEHAND: {
			Path2D p = new Path2D.Double();
			p.moveTo(1.5, 11);
			p.curveTo(4, 2, 6, 14, 9, 6);
			p.curveTo(10.5, 2.5, 13, 5, 14.5, 3);
			g2.setStroke(BOLD);
			stroke(g2, p);
			break;
		}
		case TEXT:
			// The glyph letter uses the outline colour, unlike a mark, which is written in black.
			paintText(g2, "A", 13f, line);
			break;
		case LINE:
			stroke(g2, new Line2D.Double(2, 13, 14, 3));
			break;
		case DASHED_LINE:
			g2.setStroke(DASHED);
			stroke(g2, new Line2D.Double(2, 13, 14, 3));
			break;
		case ARROW:
			stroke(g2, new Line2D.Double(1.5, 8, 14, 8));
			head(g2, 14, 8, false, false);
			break;
		case FILLED_ARROW:
			stroke(g2, new Line2D.Double(1.5, 8, 14, 8));
			head(g2, 14, 8, true, true);
			break;
		case DASHED_ARROW:
			g2.setStroke(DASHED);
			stroke(g2, new Line2D.Double(1.5, 8, 14, 8));
			head(g2, 14, 8, false, false);
			break;
		case TWO_HEAD_ARROW:
			stroke(g2, new Line2D.Double(2, 8, 14, 8));
			head(g2, 14, 8, false, false);
			stroke(g2, polygon(6, 5, 2, 8, 6, 11));
			break;
		case GENERALIZATION:
			stroke(g2, new Line2D.Double(1.5, 8, 10, 8));
			// The shaft stops at 10 and the closed head reaches back to 10.5, so the white-filled
			// triangle does not cover the shaft.
			head(g2, 14.5, 8, true, false);
			break;
		case REALIZATION:
			g2.setStroke(DASHED);
			stroke(g2, new Line2D.Double(1.5, 8, 10, 8));
			head(g2, 14.5, 8, true, false);
			break;
		case AGGREGATION:
		case COMPOSITION: {
			stroke(g2, new Line2D.Double(7, 8, 14.5, 8));
			Path2D d = polygon(1, 8, 4, 5.5, 7, 8, 4, 10.5);
			// The two glyphs differ only in the diamond fill: solid outline colour for
			// COMPOSITION, white for AGGREGATION.
			g2.setColor(glyph == Glyph.COMPOSITION ? line : Color.WHITE);
			g2.fill(d);
			stroke(g2, d);
			break;
		}
		case SELF_ARROW: {
			Path2D p = new Path2D.Double();
			p.moveTo(3, 4);
			p.lineTo(12, 4);
			p.lineTo(12, 11);
			p.lineTo(4, 11);
			stroke(g2, p);
			// Moves the origin to the end of the path and turns it half a circle, so the
			// right-pointing head ends at (3, 11) pointing left.
			g2.translate(3, 11);
			g2.rotate(Math.PI);
			head(g2, 0, 0, false, false);
			break;
		}
		default:
			shape(g2, new Rectangle2D.Double(1.5, 3.5, 13, 9));
		}
	}

	private void paintMark(Graphics2D g2) {
		// Shorter marks are larger: one character at 8 units, two at 6.5, three or more at 5.
		float size = mark.length() <= 1 ? 8f : mark.length() == 2 ? 6.5f : 5f;
		paintText(g2, mark, size, Color.BLACK);
	}

	/** Writes the text centred in the design space in a bold font of the given unit size. */
	private static void paintText(Graphics2D g2, String text, float size, Color color) {
		// The font is made at size 1 and resized with deriveFont, because the float size lets the
		// unit sizes keep their fractions.
		g2.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 1).deriveFont(size));
		FontMetrics fm = g2.getFontMetrics();
		// Centres horizontally; for example, a string 6 units wide starts at x = 5.
		float x = (16 - fm.stringWidth(text)) / 2f;
		// Centres the line box vertically and then moves down by the ascent, because drawString
		// takes the baseline.
		float y = (16 - fm.getHeight()) / 2f + fm.getAscent();
		g2.setColor(color);
		g2.drawString(text, x, y);
	}
}
