/*
 * Paints a 50 by 50 icon of a filled card with slightly rounded corners and a dashed outline.
 * paintShape fills one path and then strokes it in design units. paintIcon scales a copy of the
 * caller's Graphics by the smaller size ratio, clips it to the set size and disposes it
 * afterwards.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RoundedCardIcon implements ResizableIcon {
	public static void paintShape(Graphics2D g) {
		Object shape = null;
		float origAlpha = 1.0f;

		java.awt.Composite _origComposite = g.getComposite();
		if (_origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite =
					(AlphaComposite) _origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		Deque<Object> deque;
		deque = new LinkedList<>();
		GeneralPath path;

		// Card outline from x 1.801 to 47.536 and y 10.989 to 38.608. The corners are short curves
		// of about 2 units, and the extra points on each side edge, at y 23.561 and 26.037, lie on
		// the same straight line.
		path = new GeneralPath();
		path.moveTo(45.144, 10.989);
		path.lineTo(4.192, 10.989);
		path.curveTo(2.8709998, 10.989, 1.8009999,
					 11.859, 1.8009999,
					 12.93);
		path.lineTo(1.8009999, 23.561);
		path.lineTo(1.8009999, 26.037);
		path.lineTo(1.8009999, 36.668);
		path.curveTo(1.8009999, 37.739,
					 2.8709998, 38.607998, 4.192,
					 38.607998);
		path.lineTo(45.144, 38.607998);
		path.curveTo(46.464, 38.607998, 47.536,
					 37.739, 47.536, 36.668);
		path.lineTo(47.536, 26.037);
		path.lineTo(47.536, 23.561);
		path.lineTo(47.536, 12.93);
		path.curveTo(47.535, 11.858, 46.464,
					 10.989, 45.144, 10.989);
		path.closePath();
		// The fill comes first so that the 3-unit dashed stroke, half of which lies outside the
		// path, stays on top of it.
		g.setPaint(new Color(0xf7f7f7));
		g.fill(path);
		g.setPaint(new Color(0x5f646c));
		// Six 5s alternate 5 units of dash and 5 of gap along the whole outline.
		g.setStroke(
				new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
								BasicStroke.JOIN_MITER, 4.0f,
								new float[] { 5.0f, 5.0f, 5.0f, 5.0f, 5.0f,
											  5.0f },
								0.0f));
		g.draw(path);

	}

	public static int originX() {
		return 0;
	}

	public static int originY() {
		return 0;
	}

	public static int defaultWidth() {
		return 50;
	}

	public static int defaultHeight() {
		return 50;
	}

	int width = defaultWidth();
	int height = defaultHeight();

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double xRatio = (double) width / defaultWidth();
		double yRatio = (double) height / defaultHeight();
		// A 50 by 25 size gives ratio 0.5, so the card is drawn at half size in the top half.
		double ratio = Math.min(xRatio, yRatio);
		g2.clipRect(0, 0, width, height);
		g2.scale(ratio, ratio);
		paintShape(g2);
		g2.dispose();
	}
}
