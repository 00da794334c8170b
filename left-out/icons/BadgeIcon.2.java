/*
 * Paints a fixed vector badge, a rounded bar holding a square with a smaller square inside, in a
 * 50-by-50 unit space, and lets Flamingo draw it at any size. paintIcon copies the caller's
 * Graphics, turns on antialiasing, moves the origin to (x, y), clips to the current width and
 * height, and scales by the smaller size ratio before handing the copy to paintArtwork. width and
 * height start at the 50-unit defaults and change only through setDimension.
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
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/*
 * Resizable Flamingo icon showing a square with a small inner square on a rounded bar.
 */
public class BadgeIcon implements ResizableIcon {
    /**
     * Draws in artwork units only, so any translation and scaling must already be set on g, as
     * paintIcon does; paint and stroke changes are left on g.
     */
    public static void paintArtwork(Graphics2D g) {
		Object params = null;
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// The alpha stays 1 unless the current composite is a SRC_OVER AlphaComposite, whose alpha
		// is then taken.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		java.util.List<Object> instructions = new LinkedList<Object>();
		
// Curve command
		GeneralPath p0 = new GeneralPath();
		// Top and bottom edges run straight along y 12.375 and 33.875, and two cubic curves on
		// each side round the ends out to x 1.644 and 45.79.
		p0.moveTo(37.355, 12.375);
		p0.lineTo(27.174, 12.375);
		p0.lineTo(20.258, 12.375);
		p0.lineTo(10.077, 12.375);
		p0.curveTo(5.4189997, 12.375, 1.644, 17.187, 1.644, 23.125);
		p0.curveTo(1.644, 29.063, 5.419, 33.875, 10.077, 33.875);
		p0.lineTo(20.258, 33.875);
		p0.lineTo(27.175999, 33.875);
		p0.lineTo(37.356, 33.875);
		p0.curveTo(42.015, 33.875, 45.79, 29.063, 45.79, 23.125);
		p0.curveTo(45.787, 17.187, 42.013, 12.375, 37.355, 12.375);
		p0.closePath();
		// The translation by (-562, -742) moves the gradient points into artwork units: the start
		// becomes (13.71, 9.287) and the end (34.556, 38.117).
		g.setPaint(new LinearGradientPaint(new Point2D.Double(575.7100219726562, 751.287109375),
				new Point2D.Double(596.5562744140625, 780.1171875),
				new float[] {0.0f, 1.0f},
				new Color[] { new Color(15852023), new Color(14662636)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
		g.fill(p0);
		// The fill comes first and the stroke second, so the 3-unit outline lies on top of the
		// gradient with half its width outside the bar.
		g.setPaint(new Color(6251885));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(p0);
		
// Rectangle command
		Rectangle2D.Double shape4 = new Rectangle2D.Double(16.854999542236328, 16.37700080871582, 13.722000122070312,
				13.723999977111816);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(580.3916015625, 757.8759765625),
				new Point2D.Double(591.4829711914062, 773.2152709960938),
				new float[] {0.0f, 1.0f},
				new Color[] { new Color(15852023), new Color(14662636)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
		g.fill(shape4);
		g.setPaint(new Color(6251885));
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(shape4);
		
// Rectangle command
		Rectangle2D.Double shape8 = new Rectangle2D.Double(21.656999588012695, 21.180999755859375, 4.116000175476074,
				4.117000102996826);
		// The innermost square gets a flat fill and no outline, so the 2-unit stroke left on g
		// from the square before it is not used.
		g.setPaint(new Color((146 << 16) | (146 << 8) | 147));
		g.fill(shape8);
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
    
    int width = getDefaultWidth();
    int height = getDefaultHeight();
    
    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setDimension(Dimension dim) {
        width = dim.width;
        height = dim.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // The smaller ratio keeps the art square: a 32-by-16 dimension gives 0.64 and 0.32, so the
        // 50-unit art is drawn 16 pixels across.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scale, so it is measured in pixels from the translated origin.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintArtwork(g2d);
        // Disposing the copy drops every paint, stroke, transform and clip change, leaving the
        // caller's Graphics as it was.
        g2d.dispose();
    }
}
