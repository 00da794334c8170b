/*
 * Paints a fixed 50-by-50 Java2D drawing of two framed rectangles of different heights, each with
 * a gradient fill and lighter inset panel, crossed by a horizontal band painted last, and offers
 * it as a resizable Swing icon. paintIcon fits the drawing to the current size with one uniform
 * scale and passes a disposable Graphics copy to the static paintContent, where later fills cover
 * earlier ones.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class BarChartIcon implements ResizableIcon
{
    public static void paintContent(Graphics2D g2) {
    	// General effect alpha
    	float origAlpha = 1.0f;

    	java.awt.Composite origComposite = g2.getComposite();
    	if (origComposite instanceof AlphaComposite) {
    		AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);

    		if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
    			origAlpha = origAlphaComposite.getAlpha();
    		}
    	}


    	java.util.LinkedList<java.awt.Shape> shapes = new java.util.LinkedList<java.awt.Shape>();

    	Object shape = null;
    	

		// Y Bar1
    	Rectangle2D.Double rectangle2d = new Rectangle2D.Double(9.609999656677246,15.968000411987305,3.125,19.375);
    	// Strip from x 9.61 behind the tab whose outline starts at 9.985, so a 0.375 sliver shows
    	// at the left; the paint stays set for the next strip too.
    	g2.setPaint(Color.LIGHT_GRAY);
    	g2.fill(rectangle2d);

    	// Y Bar2
    	Rectangle2D.Double bar2d = new Rectangle2D.Double(27.516000747680664,9.406000137329102,3.125,31.187999725341797);
    	g2.fill(bar2d);

    	// tab
    	Rectangle2D.Double arrow1 = new Rectangle2D.Double(10.484999656677246,16.4060001373291,13.0,18.5);
    	// The transform maps (x, y) to (-15.748 - y, 112.9692 - x): the start lands at (16.985,
    	// 34.907) and the end at (16.985, 16.407), so the Color.LIGHT_GRAY stop sits at the
    	// rectangle's bottom and the fade runs upward.
    	LinearGradientPaint tabColors = new LinearGradientPaint(new Point2D.Double(78.0625,-32.7333984375),new Point2D.Double(96.5625,-32.7333984375),
    			new float[] {0f, 1f},
    			new Color[] { Color.LIGHT_GRAY, new Color(0xffa0a0a0, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,-1.0f,-1.0f,0.0f,-15.748f,112.9692f));
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);

		// outline
    	g2.setPaint(Color.GRAY);
    	// Set once; the second outline below reuses it.
    	g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
    	        BasicStroke.JOIN_MITER, 4.0f));
    	g2.draw(arrow1);

    	// Via (9.5312 - y, 99.5005 - x) the gradient spans y 40.157 up to 9.407, this rectangle's
    	// bottom and top.
    	arrow1 = new Rectangle2D.Double(28.391000747680664,9.406000137329102,13.0,30.75);
    	LinearGradientPaint backgroundColors = new LinearGradientPaint(new Point2D.Double(59.34379959106445,-25.36039924621582),new Point2D.Double(90.09380340576172,-25.36039924621582),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xff8db9ec, true), new Color(0xff0550d3, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,-1.0f,-1.0f,0.0f,9.5312f,99.5005f));
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);

		// outline
    	g2.setPaint(new Color(0xff34559c, true));
    	g2.draw(arrow1);

    	// tab
    	arrow1 = new Rectangle2D.Double(11.454000473022461,17.2810001373291,11.062000274658203,16.5);
    	tabColors = new LinearGradientPaint(new Point2D.Double(79.1875,-32.7333984375),new Point2D.Double(95.6875,-32.7333984375),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xffe6e6e6, true), new Color(0xffb4b4b4, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,-1.0f,-1.0f,0.0f,-15.748f,112.9692f));
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);

    	arrow1 = new Rectangle2D.Double(29.358999252319336,10.156000137329102,11.062000274658203,29.0);
    	backgroundColors = new LinearGradientPaint(new Point2D.Double(60.34379959106445,-25.36039924621582),new Point2D.Double(89.34380340576172,-25.36039924621582),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xffa6c1e1, true), new Color(0xff388bdd, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,-1.0f,-1.0f,0.0f,9.5312f,99.5005f));
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);

    	// grab bar
    	Rectangle2D.Double grabbag2d = new Rectangle2D.Double(1.5,23.8439998626709,48.0,2.75);
    	// Spans x 1.5 to 49.5 at y 23.844 to 26.594, across both framed rectangles; it must stay
    	// the last fill to remain on top.
    	g2.setPaint(new Color(0xff <<24 | 0x74 << 16 | 0x74 << 8 | 0x74));
    	g2.fill(grabbag2d);
	}

    public static int getMinWidth() {
    	return 0;
    }

    public static int getMinHeight() {
    	return 0;
    }

    public static int getDefaultWidth() {
    	return (int)(50.0*1.0);
    }

    public static int getDefaultHeight() {
    	return (int)(50.0*1.0);
    }

    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension newDimension) {
    	width = newDimension.width;
    	height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Translate, clip, scale and paint changes stay on this copy, which dispose releases.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // Uniform scale from the smaller ratio; e.g. 100 by 50 gives coef 1.0, drawing at native
        // size at the top-left while the clip admits the full 100 by 50.
        double coef = Math.min(coef1, coef2);
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintContent(g2);
        g2.dispose();
    }
}
