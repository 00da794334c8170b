/*
 * Paints a fixed 50-by-50 Java2D drawing of two vertical and two horizontal bars framing two wide
 * rectangles, a short one and a long one, each with a left-to-right gradient, a thin strip peeking
 * out below and a lighter inset panel, and offers it as a resizable Swing icon. paintIcon scales a
 * disposable Graphics copy so the drawing fits the current size and calls the static paintContent.
 * Fill order is stacking order, so the horizontal bars drawn after the vertical ones cover their
 * crossings.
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

public class PageLayoutIcon implements ResizableIcon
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
    	

    	// Y grab bar1
    	Rectangle2D.Double rectangle2d = new Rectangle2D.Double(4.25,1.0,2.75,48.0);
    	g2.setPaint(Color.GRAY);
    	g2.fill(rectangle2d);

    	// Y grab bar2
    	rectangle2d = new Rectangle2D.Double(43.125,1.0,2.75,48.0);
    	g2.setPaint(new Color(0xff747474, true));
    	g2.fill(rectangle2d);

		// X Grab bar1
    	Rectangle2D.Double grabbag2d = new Rectangle2D.Double(1.0,4.188000202178955,48.0,2.75);
    	g2.setPaint(Color.GRAY);
    	g2.fill(grabbag2d);

    	// creating MiniSheets
    	Rectangle2D.Double rectangle2d2 = new Rectangle2D.Double(8.3120002746582031,
    															19.625,
    															19.375, 3.125);
    	// Strip spans y 19.625 to 22.75 under the tab drawn next, whose outline ends at 22.375, so
    	// only a 0.375-high sliver shows below it.
    	g2.setPaint(Color.LIGHT_GRAY);
    	g2.fill(rectangle2d2);

    	// Same for the page: strip to 42.125, outline to 41.75.
    	rectangle2d2 = new Rectangle2D.Double(8.3120002746582031,
    															39.0,
    															31.187999725341797, 3.125);
    	g2.fill(rectangle2d2);
    	// end creating mini-sheets

    	// X Grab bar2
    	grabbag2d = new Rectangle2D.Double(1.0,
					    			43.0620002746582031,
					    			48,
					    			2.75);
		g2.setPaint(new Color(0xff747474, true));
		g2.fill(grabbag2d);

    	
		// tab for page1
    	Rectangle2D.Double arrow1 = new Rectangle2D.Double(8.75,
    														8.875,
    														18.5, 13.0);

    	// Identity transform, so the points are design coordinates: the fade runs left to right
    	// from x 8.75 to 27.25, the rectangle's edges, along its vertical centre y 15.375.
    	LinearGradientPaint tabColors = new LinearGradientPaint( new Point2D.Double(8.75,15.375),
    														     new Point2D.Double(27.25,15.375),
    			                                              	 new float[] { 0f, 1f },
    			                                              	 new Color[] { Color.LIGHT_GRAY,
    				                                                           new Color(0xffa0a0a0, true) },
    			                                              	 MultipleGradientPaint.CycleMethod.NO_CYCLE,
    			                                              	 MultipleGradientPaint.ColorSpaceType.SRGB,
    			                                              	 new AffineTransform());
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);

		// outline
    	g2.setPaint(Color.GRAY);
    	// Set once and reused by the page outline; the 1-unit width reaches 0.5 beyond each edge.
    	g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
    	        BasicStroke.JOIN_MITER, 4.0f));
    	g2.draw(arrow1);
    	

    	// Page1
    	arrow1 = new Rectangle2D.Double(8.75,
    									28.25,
    									30.75, 13.0);
    	// Again edge to edge, x 8.75 to 39.5 at the centre y 34.75.
    	LinearGradientPaint backgroundColors = new LinearGradientPaint( new Point2D.Double(8.75, 34.75),
    			                                                        new Point2D.Double(39.5, 34.75),
    			                                                        new float[] { 0f, 1f },
    			                                                        new Color[] { new Color(0xff8db9ec, true),
    				                                                                  new Color(0xff0550d3, true) },
    			                                                        MultipleGradientPaint.CycleMethod.NO_CYCLE,
    			                                                        MultipleGradientPaint.ColorSpaceType.SRGB,
    			                                                        new AffineTransform());
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);
    	// outline
    	g2.setPaint(new Color(0xff34559c, true));
    	g2.draw(arrow1);

    	// mini-mini sheet
    	arrow1 = new Rectangle2D.Double(9.875,
										9.843999862670898,
										16.5, 11.062000274658203);
    	// 09.875 is a decimal floating literal equal to 9.875; a leading zero is read as octal
    	// only on integer literals.
    	tabColors = new LinearGradientPaint(new Point2D.Double(09.875,15.375),
    			                            new Point2D.Double(26.375,15.375),
    			                            new float[] { 0f, 1f },
    			                            new Color[] { new Color(0xffe6e6e6, true), 
    				                                      new Color(0xffb4b4b4, true) },
    			                            MultipleGradientPaint.CycleMethod.NO_CYCLE, 
    			                            MultipleGradientPaint.ColorSpaceType.SRGB,
    			                            new AffineTransform());
    	g2.setPaint(tabColors);
    	g2.fill(arrow1);
    	// end - mini-mini sheet

    	
    	// mini sheet
    	arrow1 = new Rectangle2D.Double(9.75,
										29.2189998626709,
										29.0, 11.062000274658203);
    	// Endpoints match this panel's own left and right edges, 9.75 and 38.75.
    	backgroundColors = new LinearGradientPaint( new Point2D.Double(9.75,34.75),
    												new Point2D.Double(38.75,34.75),
    			                                    new float[] { 0f, 1f },
    			                                    new Color[] { new Color(0xffa6c1e1, true),
    			                                    			  new Color(0xff388bdd, true) },
    			                                    MultipleGradientPaint.CycleMethod.NO_CYCLE, 
    			                                    MultipleGradientPaint.ColorSpaceType.SRGB,
    			                                    new AffineTransform());
    	g2.setPaint(backgroundColors);
    	g2.fill(arrow1);
    	// end: mini sheet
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
    	// Only stores the size; a null Dimension throws NullPointerException, and the new size
    	// applies from the next paintIcon.
    	width = newDimension.width;
    	height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // Scaling by the smaller ratio keeps the aspect; at 40 by 60, coef is 0.8, giving a
        // 40-by-40 drawing at the top of the 40-by-60 clip.
        double coef = Math.min(coef1, coef2);
        g2.clipRect(0, 0, this.width, this.height);
        // Scaling after the clip keeps the clip in icon pixels.
        g2.scale(coef, coef);
        paintContent(g2);
        g2.dispose();
    }
}
