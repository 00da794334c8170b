/*
 * Draws a badge as a Flamingo ResizableIcon: a filled circle with a black outline, and a black
 * six-sided shape on top of it. The static paint works in an 18 by 18 unit space. paintIcon scales
 * that space to the width and height fields, which setDimension replaces.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class BlueStarBadgeIcon
implements ResizableIcon {
	public static void paint(Graphics2D g) {
		LinkedList<AffineTransform> shapeStack = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		shapeStack = new LinkedList<AffineTransform>();
		shapeStack.offer(g.getTransform());
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, -32.0f));
		g.setTransform(shapeStack.poll());
		// The circle spans 1 to 17 on both axes, so its 1-unit outline reaches 0.5 to 17.5 and
		// stays inside the 18-unit default box.
		Ellipse2D.Double ellipse = new Ellipse2D.Double(1.0, 1.0, 16.0, 16.0);
		g.setPaint(new Color(16087674));
		g.fill(ellipse);
		g.setPaint(Color.BLACK);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(ellipse);
		shapeStack.offer(g.getTransform());
		// This maps the shape's points into the circle: x 12.788 becomes 12.788 times 0.448 minus
		// 1.729, about 4.0, and x 35.109 becomes about 14.0.
		g.transform(new AffineTransform(0.4480086f, 0.0f, 0.0f, 0.4480086f, -1.729134f, -1.7118856f));
		GeneralPath path = new GeneralPath();
		path.moveTo(27.838, 24.504);
		path.lineTo(35.109, 12.929);
		path.lineTo(32.771, 34.148);
		path.lineTo(19.042, 25.326);
		path.lineTo(12.788, 34.891);
		path.lineTo(14.716, 15.061);
		path.closePath();
		// The fill uses BLACK, which is still the paint left from the outline step.
		g.fill(path);
		g.setTransform(shapeStack.poll());
	}

	public static int getMinWidth() {
		return 0;
	}

	public static int getMinHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 18;
	}

	public static int getDefaultHeight() {
		return 18;
	}

	@Override
	public int getIconHeight() {
		return this.height;
	}

	@Override
	public int getIconWidth() {
		return this.width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy keeps the translate, clip, scale and antialias hint off the caller's
		// Graphics, and dispose releases the copy.
		Graphics2D g2d = (Graphics2D)g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double)this.width / (double)BlueStarBadgeIcon.getDefaultWidth();
		double coef2 = (double)this.height / (double)BlueStarBadgeIcon.getDefaultHeight();
		// Taking the smaller ratio keeps the aspect. Width 36 and height 18 give 2.0 and 1.0, so
		// coef is 1.0 and the badge stays 18 by 18 at the top left.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		BlueStarBadgeIcon.paint(g2d);
		g2d.dispose();
	}

	int width = BlueStarBadgeIcon.getDefaultWidth();
	int height = BlueStarBadgeIcon.getDefaultHeight();
}
