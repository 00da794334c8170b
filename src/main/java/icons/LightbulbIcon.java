/*
 * Paints a framed window with a dark title band and a two-tone bulb into a 50-by-50 unit space,
 * and scales it for Flamingo. paintArtwork layers a gradient frame, a near-identical rectangle
 * with a three-stop gradient over it, a translucent highlight, the title band, and then two nested
 * bulb outlines, each covering what lies under it. The highlight's translucency is taken relative
 * to whatever alpha the incoming SRC_OVER composite already has, and the composite is set back to
 * that alpha before the opaque parts. paintIcon supplies the scaled, clipped, antialiased copy of
 * the caller's Graphics and disposes it afterwards.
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

/**
 * Resizable Flamingo icon showing a bulb shape inside a window frame.
 */
public class LightbulbIcon implements ResizableIcon {
    /**
     * Draws in artwork units; callers other than paintIcon must scale and clip g themselves, and
     * the composite changes made here remain on g.
     */
    public static void paintArtwork(Graphics2D g) {
		Object params = null;
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// The caller's alpha is kept only for a SRC_OVER AlphaComposite; for any other composite
		// the steps below scale from 1.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		java.util.List<Object> instructions = new LinkedList<Object>();
		
// Rectangle command
		Rectangle2D.Double shape0 = new Rectangle2D.Double(1.246999979019165, 3.9790000915527344, 44.63100051879883,
				42.042999267578125);
		// The transform flips y and shifts both axes, mapping (px, py) to (px - 1405, -py - 1805);
		// the start (1409.717, -1811.154) lands at (4.717, 6.154), inside the frame.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1409.716796875, -1811.15380859375),
				new Point2D.Double(1443.96630859375, -1845.4031982421875),
				new float[] {0.0f, 1.0f},
				new Color[] { new Color(6793436), new Color(4097734)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1405.0f, -1805.0f)));
		g.fill(shape0);
		g.setPaint(new Color(2910375));
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(shape0);
		
// Rectangle command
		Rectangle2D.Double shape4 = new Rectangle2D.Double(1.246999979019165, 3.9790000915527344, 44.63100051879883,
				42.04199981689453);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1400.8271484375, -1802.26513671875),
				new Point2D.Double(1452.7353515625, -1854.173583984375),
				new float[] {0.0187f, 0.3976f, 1.0f},
				new Color[] { new Color(-2130706433, true), new Color(14926830), new Color(15719669)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1405.0f, -1805.0f)));
		g.fill(shape4);
		g.setPaint(new Color(6251885));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(shape4);
		// The highlight is drawn at 70 percent of the caller's alpha, e.g. 0.35 when the incoming
		// composite alpha is 0.5.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));
		
// Rectangle command
		Rectangle2D.Double shape9 = new Rectangle2D.Double(3.421999931335449, 6.0929999351501465, 40.10200119018555,
				37.34400177001953);
		// This gradient uses the plain (-562, -742) shift instead of the flip used by the frame,
		// so its start sits at (3.244, 8.616).
		g.setPaint(new LinearGradientPaint(new Point2D.Double(565.2440795898438, 750.6162109375),
				new Point2D.Double(603.0264282226562, 780.7780151367188),
				new float[] {0.0f, 1.0f},
				new Color[] { Color.WHITE, new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
		g.fill(shape9);
		// The composite must be reset here; otherwise the title band and bulb would also be drawn
		// at 70 percent.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		
// Rectangle command
		Rectangle2D.Double shape12 = new Rectangle2D.Double(1.246999979019165, 3.9790000915527344, 44.63100051879883,
				7.750999927520752);
		g.setPaint(new Color(6251628));
		g.fill(shape12);
		
// Curve command
		GeneralPath p14 = new GeneralPath();
		// Each side of the bulb is built from two curves meeting at the top point (25.65, 15.825);
		// the straight segments at x 21.774 and 29.525 form the base, closed by a rounded bottom.
		p14.moveTo(33.53, 23.705);
		p14.curveTo(33.53, 19.354, 30.001, 15.825, 25.649998, 15.825);
		p14.curveTo(21.297997, 15.825, 17.770998, 19.354, 17.770998, 23.705);
		p14.curveTo(17.770998, 26.646, 19.385998, 29.206, 21.773998, 30.559);
		p14.lineTo(21.773998, 34.829);
		p14.curveTo(21.773998, 36.969997, 23.508999, 38.704, 25.649998, 38.704);
		p14.curveTo(27.788998, 38.704, 29.524998, 36.969997, 29.524998, 34.829);
		p14.lineTo(29.524998, 30.558998);
		p14.curveTo(31.915, 29.206, 33.53, 26.646, 33.53, 23.705);
		p14.closePath();
		g.setPaint(new Color(3092788));
		g.fill(p14);
		
// Curve command
		GeneralPath p16 = new GeneralPath();
		// The lighter inner bulb lies inside the dark one (y 20.1 to 34.146 against 15.825 to
		// 38.704) and is drawn after it, so the dark shape shows as a rim.
		p16.moveTo(30.489, 24.937);
		p16.curveTo(30.489, 22.266, 28.322, 20.1, 25.652, 20.1);
		p16.curveTo(22.979, 20.1, 20.813, 22.267, 20.813, 24.937);
		p16.curveTo(20.813, 26.738, 21.810999, 28.293, 23.271, 29.126);
		p16.lineTo(23.271, 31.767);
		p16.curveTo(23.271, 33.08, 24.336, 34.146, 25.651001, 34.146);
		p16.curveTo(26.964, 34.146, 28.029001, 33.081, 28.029001, 31.767);
		p16.lineTo(28.029001, 29.126);
		p16.curveTo(29.493, 28.293, 30.489, 26.738, 30.489, 24.937);
		p16.closePath();
		g.setPaint(new Color(11184811));
		g.fill(p16);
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
        // Using one factor for both axes keeps the art undistorted; the spare space in the longer
        // direction stays empty.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintArtwork(g2d);
        // Disposing the copy discards the composite, paint and stroke changes made by
        // paintArtwork.
        g2d.dispose();
    }
}
