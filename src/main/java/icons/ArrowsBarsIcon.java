/*
 * Paints a fixed 50-by-50 Java2D drawing and offers it as a resizable Swing icon: a band along the
 * top, a short and a tall framed rectangle with gradient fills and lighter inset panels, and a
 * shaft with a chevron head drawn as a gray copy under a black one. paintIcon scales a private
 * copy of the Graphics so the drawing fits the size last given to setDimension, then hands it to
 * the static paintContent. Each fill covers earlier ones, so the order of steps is the stacking
 * order.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowsBarsIcon implements ResizableIcon
{
    /**
     * Draws in 50-unit design coordinates under whatever transform g2 already has, and leaves g2's
     * paint and stroke set to the last values used.
     */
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
    	
		// Y grab bar1
    	Rectangle2D.Double grabbag2d = new Rectangle2D.Double(1.0,0.8330000042915344,48.0,2.75);
    	g2.setPaint(Color.GRAY);
    	g2.fill(grabbag2d);


		// Y grab bar2
    	Rectangle2D.Double rectangle2d = new Rectangle2D.Double(1.375,4.895999908447266,3.125,19.375);
    	// Light gray also stays current for the next fill. The strip starts at x 1.375 and the tab
    	// outline's outer edge is at 1.75, so only a 0.375-wide sliver at its left shows.
    	g2.setPaint(Color.LIGHT_GRAY);
    	g2.fill(rectangle2d);

    	Rectangle2D.Double bar2d = new Rectangle2D.Double(19.7189998626709,4.895999908447266,3.125,31.187999725341797);
    	g2.fill(bar2d);

    	// tab
    	Rectangle2D.Double arrow1 = new Rectangle2D.Double(2.25,5.333000183105469,13.0,18.5);
    	// The transform maps (x, y) to (34.8125 - y, x - 2.1865), so the start lands at (8.75,
    	// 5.334) and the end at (8.75, 23.834): the fade runs top to bottom down the centre of
    	// this 2.25..15.25 by 5.333..23.833 rectangle.
    	LinearGradientPaint tabColors = new LinearGradientPaint(new Point2D.Double(7.520500183105469,26.0625),new Point2D.Double(26.02050018310547,26.0625),
    			new float[] {0f, 1f},
    			new Color[] { Color.LIGHT_GRAY, new Color(0xffa0a0a0, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,1.0f,-1.0f,0.0f,34.8125f,-2.1865f));
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);

		// outline
    	g2.setPaint(Color.GRAY);
    	// This stroke also serves the second outline below; at width 1 it reaches 0.5 inside and
    	// outside each edge.
    	g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
    	        BasicStroke.JOIN_MITER, 4.0f));
    	g2.draw(arrow1);

    	// Same rotated scheme: (x, y) goes to (60.0938 - y, x + 11.2812), so the gradient ends at
    	// y 5.333 and 36.083, this rectangle's top and bottom.
    	arrow1 = new Rectangle2D.Double(20.5939998626709,5.333000183105469,13.0,30.75);
    	LinearGradientPaint backgroundColors = new LinearGradientPaint(new Point2D.Double(-5.948200225830078,33.0),new Point2D.Double(24.802200317382812,33.0),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xff8db9ec, true), new Color(0xff0550d3, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,1.0f,-1.0f,0.0f,60.0938f,11.2812f));
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);

		// outline
    	g2.setPaint(new Color(0xff34559c, true));
    	g2.draw(arrow1);

    	// tab
    	arrow1 = new Rectangle2D.Double(3.2190001010894775,6.458000183105469,11.062000274658203,16.5);
    	tabColors = new LinearGradientPaint(new Point2D.Double(8.645500183105469,26.0625),new Point2D.Double(25.14550018310547,26.0625),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xffe6e6e6, true), new Color(0xffb4b4b4, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,1.0f,-1.0f,0.0f,34.8125f,-2.1865f));
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);

    	arrow1 = new Rectangle2D.Double(21.562000274658203,6.333000183105469,11.062000274658203,29.0);
    	backgroundColors = new LinearGradientPaint(new Point2D.Double(-4.948200225830078,33.0),new Point2D.Double(24.052200317382812,33.0),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xffa6c1e1, true), new Color(0xff388bdd, true) },
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(0.0f,1.0f,-1.0f,0.0f,60.0938f,11.2812f));
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);

    	// Arrow shaft 1
    	Rectangle2D.Double shaft1 = new Rectangle2D.Double(40.375999450683594,7.0370001792907715,2.75,13.822999954223633);
    	// The expression equals 0xffa0a0a0, and Color(int) treats it as opaque RGB; this gray
    	// shaft and head sit under the black pair drawn next.
    	g2.setPaint(new Color(0xff <<24 | 0xa0 << 16 | 0xa0 << 8 | 0xa0));
    	g2.fill(shaft1);

    	// arrow head
    	GeneralPath path = new GeneralPath();
    	// From tip (41.752, 4.433) the outer edges run down to y 13.201, and the notch at (41.752,
    	// 7.155) gives the closed chevron its arm thickness.
    	path.moveTo(44.282,11.541);
    	path.lineTo(41.752,7.155);
    	path.lineTo(39.22,11.541);
    	path.lineTo(38.261,13.201);
    	path.lineTo(36.688,13.201);
    	path.lineTo(39.22,8.818);
    	path.lineTo(41.752,4.433);
    	path.lineTo(44.282,8.818);
    	path.lineTo(46.813,13.201);
    	path.lineTo(45.241,13.201);
    	path.closePath();
    	g2.fill(path);
    	// Arrow shaft 1-S
    	Rectangle2D.Double shaft1S = new Rectangle2D.Double(40.875999450683594,6.984000205993652,2.75,13.822999954223633);
    	// Negating both axes about (170.75, 40.7197) maps the points to (42.251, 7.196) and
    	// (42.251, 20.300), so the shaft fades from black at the top to gray toward its bottom at
    	// 20.807.
    	g2.setPaint(new LinearGradientPaint(new Point2D.Double(128.49899291992188,33.523399353027344),new Point2D.Double(128.49899291992188,20.419200897216797),
    			new float[] {0f, 1f},
    			new Color[] { new Color(0xff000000 , true), new Color(0xff <<24 | 0xa0 << 16 | 0xa0 << 8 | 0xa0)},
    			MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
    			new AffineTransform(-1.0f,0.0f,0.0f,-1.0f,170.75f,40.7197f)));
    	g2.fill(shaft1S);

    	// This head is the gray one shifted +0.5 in x and -0.053 in y, like the shafts, so a thin
    	// gray edge stays visible mainly on its left.
    	path = new GeneralPath();
    	path.moveTo(44.782,11.488);
    	path.lineTo(42.252,7.103);
    	path.lineTo(39.72,11.488);
    	path.lineTo(38.761,13.148);
    	path.lineTo(37.188,13.148);
    	path.lineTo(39.72,8.765);
    	path.lineTo(42.252,4.38);
    	path.lineTo(44.782,8.765);
    	path.lineTo(47.313,13.148);
    	path.lineTo(45.741,13.148);
    	path.closePath();
    	g2.setPaint(Color.BLACK);
    	g2.fill(path);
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
        // All translate, clip, scale and paint changes go to this copy and are dropped by dispose,
        // so the caller's Graphics is untouched; the cast requires a Graphics2D.
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // The smaller ratio keeps the aspect: a 32 by 24 size gives 0.64 and 0.48, so the drawing
        // fills 24 by 24 at the top-left, not centred.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling puts the clip in icon pixels rather than design units.
        g2.clipRect(0, 0, this.width, this.height);
        g2.scale(coef, coef);
        paintContent(g2);
        g2.dispose();
    }
}
