/*
 * Paints a framed panel holding a short bar with a handle shape into a 50-by-50 unit space, and
 * lets Flamingo draw it at any size. paintArtwork layers a gradient frame, a second gradient
 * rectangle on top, a translucent highlight, and three dark shapes that share one paint. The
 * highlight's alpha is scaled from the caller's SRC_OVER alpha and reset to that alpha before the
 * dark shapes. paintIcon hands paintArtwork a copy of the caller's Graphics that is translated to
 * (x, y), clipped to width by height and scaled by the smaller size ratio, then disposes it.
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

public class SearchIcon implements ResizableIcon {
    /**
     * Works only in artwork units and leaves its composite, paint and stroke changes on g.
     */
    public static void paintArtwork(Graphics2D g) {
		Object params = null;
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// Only a SRC_OVER AlphaComposite supplies the caller's alpha; anything else leaves the
		// base at 1.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		java.util.List<Object> instructions = new LinkedList<Object>();
		
// Rectangle command
		Rectangle2D.Double shape0 = new Rectangle2D.Double(1.246999979019165, 9.748000144958496, 45.0,
				28.895999908447266);
		// Points map through (px - 1405, -py - 1805): the start (1412.679, -1813.128) lands at
		// (7.679, 8.128) and the end at (36.879, 37.328), running corner to corner across the
		// frame.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1412.6787109375, -1813.1279296875),
				new Point2D.Double(1441.8790283203125, -1842.328125),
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
		Rectangle2D.Double shape4 = new Rectangle2D.Double(1.246999979019165, 9.74899959564209, 45.0,
				28.895000457763672);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1412.6787109375, -1813.126953125),
				new Point2D.Double(1441.878173828125, -1842.3265380859375),
				new float[] {0.0f, 1.0f},
				new Color[] { new Color(16711422), new Color(14013909)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1405.0f, -1805.0f)));
		g.fill(shape4);
		g.setPaint(new Color(6251885));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(shape4);
		// The highlight is drawn at 70 percent of the caller's alpha, so a caller alpha of 0.6
		// gives 0.42.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));
		
// Rectangle command
		Rectangle2D.Double shape9 = new Rectangle2D.Double(3.440000057220459, 12.177000045776367, 40.43299865722656,
				24.041000366210938);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(568.404296875, 752.4248046875),
				new Point2D.Double(600.6281127929688, 778.149169921875),
				new float[] {0.0f, 1.0f},
				new Color[] { Color.WHITE, new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -562.0f, -742.0f)));
		g.fill(shape9);
		// The alpha is put back to the caller's level before the dark shapes; without it they
		// would be drawn at 70 percent.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		float pathAlpha = origAlpha * 1.0f;
		
// Curve command
		GeneralPath p13 = new GeneralPath();
		// The path is left open; Graphics2D.fill treats an open path as closed by a straight line
		// back to its start at (13.446, 20.759).
		p13.moveTo(13.446, 20.759);
		p13.lineTo(18.194, 25.505001);
		p13.curveTo(18.192, 25.505001, 18.194, 25.509, 18.194, 25.509);
		p13.curveTo(17.935, 25.776001, 17.938, 26.359001, 18.194, 26.627);
		p13.lineTo(25.575, 34.406002);
		p13.curveTo(26.150002, 35.018, 26.960001, 34.606003, 27.266, 34.301003);
		p13.lineTo(28.669, 32.901);
		p13.curveTo(28.971, 32.593002, 29.529001, 32.012, 28.817001, 31.328001);
		p13.lineTo(20.997002, 23.822);
		p13.curveTo(20.727001, 23.563, 20.138002, 23.557001, 19.872002, 23.822);
		p13.lineTo(15.142002, 19.091);
		// This paint is set once and used for all three shapes that follow, so changing it changes
		// every one of them.
		g.setPaint(new Color(3092788));
		g.fill(p13);
		
// Curve command
		GeneralPath p16 = new GeneralPath();
		// Retraces the handle part of the previous path from (18.192, 25.505) onward and fills it
		// again in the same colour, closing implicitly back to that start.
		p16.moveTo(18.192, 25.505);
		p16.curveTo(18.189999, 25.505, 18.192, 25.508999, 18.192, 25.508999);
		p16.curveTo(17.932999, 25.776, 17.935999, 26.359, 18.192, 26.626999);
		p16.lineTo(25.573, 34.406);
		p16.curveTo(26.148, 35.017998, 26.959, 34.606, 27.265, 34.301);
		p16.lineTo(28.666, 32.900997);
		p16.curveTo(28.968, 32.593, 29.526001, 32.011997, 28.814001, 31.327997);
		p16.lineTo(20.995, 23.821997);
		p16.curveTo(20.725, 23.562996, 20.136002, 23.556997, 19.87, 23.821997);
		g.fill(p16);
		float innerAlpha = pathAlpha / 1.0f;
		
// Curve command
		GeneralPath p19 = new GeneralPath();
		// A diagonal bar with rounded ends, running from about (9.25, 22.94) to (16.95, 15.24),
		// filled with the paint already on g.
		p19.moveTo(16.945, 15.239);
		p19.curveTo(17.546999, 15.84, 17.546999, 16.815, 16.945, 17.416);
		p19.lineTo(11.424999, 22.936);
		p19.curveTo(10.822999, 23.538, 9.848999, 23.538, 9.247999, 22.936);
		p19.lineTo(9.247999, 22.936);
		p19.curveTo(8.646999, 22.335001, 8.646999, 21.36, 9.247999, 20.759);
		p19.lineTo(14.768, 15.239);
		p19.curveTo(15.37, 14.639, 16.344, 14.639, 16.945, 15.239);
		p19.lineTo(16.945, 15.239);
		p19.closePath();
		g.fill(p19);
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
        // A 64-by-48 dimension gives ratios 1.28 and 0.96, so the art is scaled by 0.96 and drawn
        // 48 pixels across.
        double coef = Math.min(coef1, coef2);
        // The clip is applied before scaling, so it stays in pixels and matches the icon's
        // reported width and height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintArtwork(g2d);
        // Disposing the copy drops the composite and transform changes, leaving the caller's
        // Graphics unchanged.
        g2d.dispose();
    }
}
