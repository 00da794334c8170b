/*
 * A painter whose subclass draws the whole figure in render. Before drawing, beginOutline and
 * beginFill save the paint and stroke and set the view's colours; endOutline and endFill put the
 * saved values back. Each kind has one save slot, so calls must be paired and a kind must not be
 * nested inside itself.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * A figure painter whose subclass draws the whole figure itself in {@link #render}. Around its
 * drawing it sets up the outline (the view's foreground, one pixel at the view's scale) and the
 * fill (the view's background) with the begin calls; each end call puts back the paint and stroke
 * that its begin call replaced.
 */
public abstract class CustomShapeRenderer extends FigurePainter {
	/**
	 * These hold what the begin calls replaced, one slot per kind.
	 */
	private Paint outlinePaint;
	private Stroke outlineStroke;
	private Paint fillPaint;

	@Override
	public void paint(Graphics2D g, Figure view) {
		render(g, view);
	}

	/** Draws the figure in the view's coordinates. */
	protected abstract void render(Graphics2D g, Figure view);

	/** Sets the outline paint and stroke; false, with nothing set, when the view has no foreground. */
	protected boolean beginOutline(Figure view, Graphics2D g) {
		Color foreground = view.getForeground();
		// With no foreground nothing is saved, so endOutline must be called only after
		// beginOutline returned true.
		if (foreground == null) {
			return false;
		}
		outlinePaint = g.getPaint();
		outlineStroke = g.getStroke();
		g.setPaint(foreground);
		// The stroke width is at least one: a scale of 0.5 gives 1 and a scale of 2 gives 2.
		g.setStroke(new BasicStroke((float) Math.max(1.0, view.getScale())));
		return true;
	}

	protected void endOutline(Figure view, Graphics2D g) {
		g.setPaint(outlinePaint);
		g.setStroke(outlineStroke);
	}

	/** Sets the fill paint: the view's background, white when it has none. */
	protected void beginFill(Figure view, Graphics2D g) {
		// Only the paint is saved, because beginFill does not change the stroke.
		fillPaint = g.getPaint();
		Color background = view.getBackground();
		g.setPaint(background != null ? background : Color.WHITE);
	}

	protected void endFill(Figure view, Graphics2D g) {
		g.setPaint(fillPaint);
	}
}
