/*
 * Base class for node outlines: paint and contains forward to the subclass hooks paintShape and
 * hitTest. The prepare and restore helpers set the graphics' paint and stroke from the figure's
 * colours. They save the previous values in fields of the shape until the matching restore puts
 * them back.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * The outline of a kind of diagram node (a rounded box, a notched box...): it paints a node's
 * figure and tells whether a point lies on it. The figure is filled with its background colour
 * (when filling is on) and outlined with its foreground colour.
 */
public abstract class NodeShape {
	/** Reused by painters to read a figure's size without allocating. */
	protected final Dimension sizeBuffer = new Dimension();

	/**
	 * Each saved value is cleared on restore. A restore with no matching prepare therefore does
	 * nothing, and a second prepare before a restore overwrites the value saved first.
	 */
	private Paint savedFillPaint;
	private Paint savedStrokePaint;
	private Stroke savedStroke;

	/** Paints the figure's shape into the graphics, in the figure's coordinates. */
	public void paint(Graphics2D g, DiagramNode figure) {
		paintShape(g, figure);
	}

	/**
	 * Whether the point (in the figure's coordinates) lies on the shape; justTopLevel leaves out
	 * the parts drawn inside it.
	 */
	public boolean contains(double x, double y, DiagramNode figure, boolean justTopLevel) {
		return hitTest(x, y, figure, justTopLevel);
	}

	protected abstract void paintShape(Graphics2D g, DiagramNode figure);

	protected abstract boolean hitTest(double x, double y, DiagramNode figure, boolean justTopLevel);

	/** Sets the figure's fill colour; {@link #restoreFill} puts the previous paint back. */
	protected void prepareFill(DiagramNode figure, Graphics2D g) {
		savedFillPaint = g.getPaint();
		Color fill = figure.getBackground();
		// A figure without a background colour is filled white, just as one without a foreground
		// colour is outlined black.
		g.setPaint(fill != null ? fill : Color.WHITE);
	}

	protected void restoreFill(DiagramNode figure, Graphics2D g) {
		if (savedFillPaint != null) {
			g.setPaint(savedFillPaint);
			savedFillPaint = null;
		}
	}

	/** Sets the figure's line colour and a one-pixel line; {@link #restoreStroke} undoes it. */
	protected void prepareStroke(DiagramNode figure, Graphics2D g) {
		// Fill and stroke save the paint separately, so restores must run in reverse order. After
		// prepareFill and then prepareStroke, restoreStroke puts back the fill colour and
		// restoreFill the original paint; restoring the fill first would leave the fill colour
		// set.
		savedStrokePaint = g.getPaint();
		savedStroke = g.getStroke();
		Color line = figure.getForeground();
		g.setPaint(line != null ? line : Color.BLACK);
		g.setStroke(new BasicStroke(1f));
	}

	protected void restoreStroke(DiagramNode figure, Graphics2D g) {
		if (savedStrokePaint != null) {
			g.setPaint(savedStrokePaint);
			savedStrokePaint = null;
		}
		if (savedStroke != null) {
			g.setStroke(savedStroke);
			savedStroke = null;
		}
	}
}
