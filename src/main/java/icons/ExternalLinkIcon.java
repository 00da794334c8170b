/*
 * Strokes two outlines on a 22-by-22 grid: a closed seven-point polygon reaching from the lower
 * left up to the top-right corner, and an open four-segment frame. paintExternalLink draws in
 * those fixed units. paintIcon fits them to the stored size by moving and evenly scaling a copy of
 * the Graphics, and setDimension sets the size for the next paint.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ExternalLinkIcon implements ResizableIcon {

	/**
	 * Draws outlines only, with no fills. The paint and stroke are set once and then reused for
	 * both shapes, so they stay set on g2d after return.
	 */
	public static void paintExternalLink(Graphics2D g2d) {
		float animOverlayAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			int rule = origAlphaComposite.getRule();
			if (rule == AlphaComposite.SRC_OVER)
				animOverlayAlpha = origAlphaComposite.getAlpha();
		}

		LinkedList<Shape> clipAreaStack = new LinkedList<Shape>();

		GeneralPath path = new GeneralPath();
		path.moveTo(10.049, 16.356);
		path.lineTo(16.596, 9.81);
		path.lineTo(19.638, 12.853);
		path.lineTo(21.289, 1.49);
		path.lineTo(9.715, 2.929);
		path.lineTo(12.971000000000002, 6.185);
		path.lineTo(6.424, 12.731);
		path.closePath();
		// draw: color:808285
		g2d.setPaint(new Color(8422021));
		// The stroke is one unit wide on the 22-unit grid, so it scales with the icon; at 44 by 44
		// it is 2 pixels wide.
		g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(path);

		// Left without closePath, the frame's stroke ends at (15.442, 11.21) and no segment
		// returns to its start at (11.59, 7.565). This is drawn with the paint and stroke set
		// above.
		GeneralPath path2 = new GeneralPath();
		path2.moveTo(11.59, 7.565);
		path2.lineTo(0.827, 7.565);
		path2.lineTo(0.827, 19.523);
		path2.lineTo(15.442, 19.523);
		path2.lineTo(15.442, 11.21);
		// draw: color:808285
		g2d.draw(path2);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	/**
	 * Defines the 22-by-22 drawing space that the scale ratios divide by.
	 */
	public static int getDefaultWidth() {
		return 22;
	}

	public static int getDefaultHeight() {
		return 22;
	}

	/**
	 * Start at the default size until setDimension changes them.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	/**
	 * Stored without checks; a zero dimension yields a scale of 0.
	 */
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Draws on a copy so the translate, scale, hint and stroke never reach g.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// For example, a size of 44 by 22 gives ratios 2 and 1, so the scale is 1; the 22-by-22
		// drawing keeps its shape at the left of the wider area.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		paintExternalLink(g2d);
		g2d.dispose();
	}
}
