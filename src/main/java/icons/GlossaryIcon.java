/*
 * Paints a book icon with Java2D. paintContent draws in a fixed 50 by 50 design space, and
 * paintIcon scales that drawing to the size given by setDimension, keeping the aspect ratio and
 * clipping to the icon's bounds. The static size getters give the design size the scale is
 * measured against.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Scalable 50x50 glossary icon: an open book whose right page carries text lines and a term
 * marker.
 */
public class GlossaryIcon implements ResizableIcon {

	/**
	 * Draws in design units with no translation or scaling of its own, so callers must set those
	 * up; it leaves the paint and stroke of g2 changed.
	 */
	public static void paintContent(Graphics2D g2) {
		// cover
		RoundRectangle2D cover = new RoundRectangle2D.Double(3, 8, 44, 34, 6, 6);
		g2.setPaint(new GradientPaint(3, 8, new Color(0x68A7DB), 47, 42, new Color(0x3E86C7)));
		g2.fill(cover);
		g2.setColor(new Color(0x2B5F8E));
		g2.setStroke(new BasicStroke(1.5f));
		g2.draw(cover);

		// the two pages, bending down towards the spine
		GeneralPath left = new GeneralPath();
		left.moveTo(6, 12);
		left.quadTo(15, 9, 24, 13);
		left.lineTo(24, 39);
		left.quadTo(15, 35, 6, 38);
		left.closePath();
		GeneralPath right = new GeneralPath();
		right.moveTo(26, 13);
		right.quadTo(35, 9, 44, 12);
		right.lineTo(44, 38);
		right.quadTo(35, 35, 26, 39);
		right.closePath();
		g2.setColor(Color.WHITE);
		g2.fill(left);
		g2.fill(right);
		g2.setColor(new Color(0xB8C7D4));
		g2.setStroke(new BasicStroke(1f));
		g2.draw(left);
		g2.draw(right);

		// text lines on both pages, and the highlighted term on the right page
		g2.setColor(new Color(0x9AA8B4));
		// Four rows 5 units apart, starting at y = 18; the right page skips the first row, where
		// the highlighted term is drawn instead.
		for (int i = 0; i < 4; i++) {
			double y = 18 + i * 5;
			g2.draw(new Line2D.Double(9, y, 21, y + 0.5));
			if (i > 0) {
				g2.draw(new Line2D.Double(29, y + 0.5, 41, y));
			}
		}
		g2.setColor(new Color(0xF2A33A));
		g2.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2.draw(new Line2D.Double(29.5, 18.5, 38, 18));
	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	int width;
	int height;

	public GlossaryIcon() {
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy of the context so that the translate, clip, scale and hints don't reach
		// the caller; dispose frees the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		// The smaller ratio keeps the book undistorted: at 16 by 16 the coefficient is 0.32, so 50
		// design units become 16 pixels.
		double coef = Math.min((double) this.width / getDefaultWidth(), (double) this.height / getDefaultHeight());
		// Clipped before scaling, so the clip is measured in icon pixels, not design units.
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintContent(g2);
		g2.dispose();
	}
}
