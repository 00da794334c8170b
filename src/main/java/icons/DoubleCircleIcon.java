/*
 * Paints a rounded bar with two overlapping ringed circles into a 50-by-50 unit space and scales
 * it to whatever size Flamingo asks for. paintIcon works on a copy of the caller's Graphics: it
 * enables antialiasing, translates to (x, y), clips to width by height, scales by the smaller of
 * the width and height ratios, calls paintArtwork and then disposes the copy. The shapes are
 * painted strictly in order, so later ones cover earlier ones.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable Flamingo icon showing two overlapping circles on a rounded bar.
 */
public class DoubleCircleIcon implements ResizableIcon {
    /**
     * Expects g to be already scaled into artwork units; each shape reads the paint and stroke
     * left by the step before it.
     */
    public static void paintArtwork(Graphics2D g) {
		Object params = null;
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// The alpha is read only from a SRC_OVER AlphaComposite and otherwise stays 1.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		java.util.List<Object> instructions = new LinkedList<Object>();
		
// Curve command
		GeneralPath p0 = new GeneralPath();
		// Straight top and bottom edges at y 12.375 and 34.223 are joined by cubic curves reaching
		// x 1.188 and 46.045.
		p0.moveTo(37.477, 12.375);
		p0.lineTo(27.13, 12.375);
		p0.lineTo(20.102999, 12.375);
		p0.lineTo(9.757, 12.375);
		p0.curveTo(5.024, 12.375, 1.1879997, 17.265, 1.1879997, 23.299);
		p0.curveTo(1.1879997, 29.333, 5.023, 34.223, 9.757, 34.223);
		p0.lineTo(20.102001, 34.223);
		p0.lineTo(27.131, 34.223);
		p0.lineTo(37.477, 34.223);
		p0.curveTo(42.21, 34.223, 46.045002, 29.333, 46.045002, 23.299);
		p0.curveTo(46.045, 17.265, 42.21, 12.375, 37.477, 12.375);
		p0.closePath();
		// The gradient points are shifted by (-562, -742) into artwork units, e.g. the start
		// becomes (13.449, 9.238).
		g.setPaint(new LinearGradientPaint(new Point2D.Double(575.44921875, 751.23828125),
				new Point2D.Double(596.6317138671875, 780.5333251953125),
				new float[] {0.0f, 1.0f},
				new Color[] { new Color(15852023), new Color(14662636)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
		g.fill(p0);
		g.setPaint(new Color(6251885));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(p0);
		
// Ellipse command
		Ellipse2D.Double shape4 = new Ellipse2D.Double(20.551998138427734, 14.494999885559082, 12.406000137329102,
				12.406000137329102);
		g.setPaint(new Color((116 << 16) | (116 << 8) | 116));
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		// The circle is stroked but not filled, giving a ring; the solid disc after it is inset by
		// about 2.2 units on every side (22.753 - 20.552), leaving a gap between ring and disc.
		g.draw(shape4);
		g.fill(new Ellipse2D.Double(22.75299835205078, 16.69499969482422, 8.003999710083008, 8.003999710083008));
		
// Ellipse command
		Ellipse2D.Double shape9 = new Ellipse2D.Double(13.535000801086426, 19.697998046875, 12.406000137329102,
				12.406000137329102);
		// This lower-left circle is filled before its outline, so it hides the first ring where
		// they overlap, which needs it to be painted after that ring.
		g.setPaint(new Color(14926830));
		g.fill(shape9);
		g.setPaint(new Color((116 << 16) | (116 << 8) | 116));
		// No stroke is set here; the 2-unit stroke from the first circle is still on g and is
		// reused, so changing that earlier stroke changes both rings.
		g.draw(shape9);
		g.fill(new Ellipse2D.Double(15.737001419067383, 21.89900016784668, 8.001999855041504, 8.001999855041504));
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
        // With a 40-by-60 dimension the ratios are 0.8 and 1.2, so the art is scaled by 0.8 and
        // drawn 40 pixels wide.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintArtwork(g2d);
        // The clip, scale and paint changes live only on the copy, so disposing it leaves the
        // caller's Graphics untouched.
        g2d.dispose();
    }
}
