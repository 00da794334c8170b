/*
 * Paints a fixed picture drawn on a 50×50 unit canvas and fits it to whatever size the icon is
 * given: a pale gradient panel, a black vertical divider, a blue square with an outline, a
 * translucent overlay on the panel, and a horizontal line ending in a chevron. setDimension stores
 * the target size. paintIcon then moves to the requested origin, clips to that size and scales
 * uniformly before calling the static paintArtwork. paintArtwork changes paint and stroke as it
 * goes, so later shapes rely on state left by earlier steps.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Original size 50x50.
 */
public class ArrowRectIcon implements ResizableIcon {

    /**
     * Draws straight into the given Graphics2D in 50-unit coordinates and leaves its paint and
     * stroke changed; paintIcon passes a disposable copy, so other callers should do the same if
     * they need their own state kept.
     */
    public static void paintArtwork(Graphics2D g2d) {
        Shape shape = null;
        GeneralPath path = null;
                
        float origAlpha = 1.0f;
        Composite origComposite = g2d.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        

        AffineTransform trans = new AffineTransform();
        LinkedList<Shape> clips = new LinkedList<Shape>();


        // fill shape 1
        shape = new Rectangle2D.Double(0.0, 0.0, 29.45599937438965, 50.0);
        // Flips y and shifts, so the gradient start (961.70, -978) maps to (-3.28, 25) and the end
        // maps to (26.18, 25): a horizontal blend across the panel's 29.456-unit width.
        trans.setTransform(1.0f, 0.0f, 0.0f, -1.0f, -964.9824f, -953.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(961.703125, -978.0), new java.awt.geom.Point2D.Double(991.1591796875, -978.0), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xf8f8f9),new Color(0xcfe4f8) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // fill shape 2
        shape = new Rectangle2D.Double(29.048999786376953, 0.0, 2.812999963760376, 50.0);
        // The divider spans x 29.049 to 31.862, starting just inside the panel's right edge at
        // 29.456 so no background shows between them.
        g2d.setPaint(Color.black);
        g2d.fill(shape);

        // fill shape 3
        shape = new Rectangle2D.Double(30.29199981689453, 26.34600067138672, 14.880000114440918, 15.812000274658203);
        // Mirrors x, so the start (-914.90, 1078.25) maps to (45.17, 34.25) and the end to (30.29,
        // 34.25); the blend runs right to left exactly across the square's width.
        trans.setTransform(-1.0f, 0.0f, 0.0f, 1.0f, -869.7324f, -1044.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-914.904296875, 1078.251953125), new java.awt.geom.Point2D.Double(-900.0244140625, 1078.251953125), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x67a8dc),new Color(0x3e86c6) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // draw shape 3
        shape = new Rectangle2D.Double(30.29199981689453, 26.34600067138672, 14.880000114440918, 15.812000274658203);
        g2d.setPaint(new Color(0x1089f7));
        // The 2-unit stroke is centred on the rectangle edge, so the outline reaches 1 unit
        // outside the filled area on every side.
        g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        // fill shape 4
        shape = new Rectangle2D.Double(0.0, 0.0, 29.454999923706055, 50.0);
        // Mirrors both axes, taking the start to about (21.68, 11.89) and the end to (1.96,
        // 49.10), a diagonal from upper right to lower left; new Color(0xf8f8f9, true) has a zero
        // alpha byte, so the overlay fades from fully transparent into 0xcfe4f8.
        trans.setTransform(-1.0f, 0.0f, 0.0f, -1.0f, -890.2773f, -953.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-911.95361328125, -964.888671875), new java.awt.geom.Point2D.Double(-892.2327270507812, -1002.101806640625), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xf8f8f9, true),new Color(0xcfe4f8) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // draw shape 5
        shape = new java.awt.geom.Line2D.Float(46.45f, 14.834f, 29.013f, 14.834f);
        g2d.setPaint(new Color(0x10101));
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        // draw shape 6
        path = new GeneralPath();
        path.moveTo(39.105, 7.084f);
        path.lineTo(46.776, 14.633f);
        path.lineTo(39.105, 22.583f);
        shape = path;
        // No setPaint here, so the chevron reuses the near-black paint set for the line above; the
        // path is left open, so only its two legs are stroked, meeting in a mitred point at
        // (46.776, 14.633).
        g2d.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);


    }


	public static int getMinWidth() {
		return 0;
	}
	public static int getMinHeight() {
		return 0;
	}

    public static int getDefaultWidth() {
        return 50;
    }
    public static int getDefaultHeight() {
        return 50;
    }

    /**
     * The size the icon reports and paints into; starts at 50×50 and changes only through
     * setDimension.
     */
    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    /**
     * No checks are made: a zero width or height makes paintIcon's scale factor zero, so nothing
     * visible is drawn.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy so the translate, clip, scale and paint or stroke changes never reach
        // the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();

       	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Taking the smaller factor keeps the aspect ratio: for a 100×50 icon the factors are 2
		// and 1, so the artwork is drawn at 50×50 at the left and the rest stays empty.
		double coef = Math.min(coef1, coef2);
	    // The clip is set before scaling, so it is in icon pixels rather than artwork units.
	    g2.clipRect(0, 0,  this.width, this.height);
		g2.scale(coef, coef);
        paintArtwork(g2);
        g2.dispose();
    }
}
