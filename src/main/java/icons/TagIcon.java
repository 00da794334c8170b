/*
 * Paints a fixed picture drawn on a 50×50 unit canvas: a blue gradient pentagon pointing right
 * with a darker outline, a dark horizontal bar across it, and a white translucent sheen laid over
 * everything. The static paintArtwork draws in those units, scaling its own translucency by any
 * SRC_OVER alpha already on the Graphics2D. setDimension stores the icon's size, and paintIcon
 * fits the artwork into it by translating to the origin, clipping and scaling uniformly by the
 * smaller of width/50 and height/50.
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
public class TagIcon implements ResizableIcon {

    public static void paintArtwork(Graphics2D g2d) {
        Shape shape = null;
        GeneralPath path = null;
                
        // The caller's alpha counts only when the composite is SRC_OVER; otherwise origAlpha stays
        // 1.0 and the sheen is drawn at exactly 0.5.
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
        path = new GeneralPath();
        // A pentagon with a straight left edge at x 1.667 and a point at (47.34, 25.54), whose
        // slanted sides start at x 29.07.
        path.moveTo(1.667f, 11.583f);
        path.lineTo(1.667f, 39.495f);
        path.lineTo(29.07f, 39.495f);
        path.lineTo(47.34f, 25.54f);
        path.lineTo(29.07f, 11.583f);
        path.closePath();
        shape = path;
        // Mirrors both axes, taking the start (-1215.26, -1387.42) to (47.34, 25.54), the point of
        // the shape, and the end to (1.67, 25.54), so the blend runs from the point back to the
        // left edge.
        trans.setTransform(-1.0f, 0.0f, 0.0f, -1.0f, -1167.9199f, -1361.875f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-1215.2587890625, -1387.4150390625), new java.awt.geom.Point2D.Double(-1169.58544921875, -1387.4150390625), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x67a8dc),new Color(0x3e86c6) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // draw shape 1
        path = new GeneralPath();
        path.moveTo(1.667f, 11.583f);
        path.lineTo(1.667f, 39.495f);
        path.lineTo(29.07f, 39.495f);
        path.lineTo(47.34f, 25.54f);
        path.lineTo(29.07f, 11.583f);
        path.closePath();
        shape = path;
        g2d.setPaint(new Color(0x276db6));
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        // fill shape 2
        shape = new Rectangle2D.Double(9.333000183105469, 24.16200065612793, 23.95199966430664, 2.8010001182556152);
        g2d.setPaint(new Color(0x47423b));
        g2d.fill(shape);

        // fill shape 3
        path = new GeneralPath();
        // Slightly inset from the outline, so the sheen stays within the stroked border.
        path.moveTo(1.696f, 12.354f);
        path.lineTo(1.696f, 38.771f);
        path.lineTo(28.889f, 38.771f);
        path.lineTo(45.973f, 25.562f);
        path.lineTo(28.889f, 12.354f);
        path.closePath();
        shape = path;
        // A pure shift by (-667.5, -632), running the gradient from about (-0.42, 12.01) to
        // (17.33, 26.76); past that end point the sheen is fully transparent.
        trans.setTransform(1.0f, 0.0f, 0.0f, 1.0f, -667.5f, -632.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(667.080078125, 644.01171875), new java.awt.geom.Point2D.Double(684.8303833007812, 658.7620239257812), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xffffff),new Color(0xffffff, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        // Nothing restores the composite afterwards, so a caller passing its own Graphics2D is
        // left at half alpha; paintIcon avoids this by painting into a copy it disposes.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
        g2d.fill(shape);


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

    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    /**
     * The size is stored unchecked; a zero value makes the scale factor in paintIcon zero, so
     * nothing is visible.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();

       	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Using the smaller factor keeps proportions: a 100×60 icon scales by 1.2, giving 60×60
		// artwork at the left edge.
		double coef = Math.min(coef1, coef2);
	    // Clipping in icon pixels before scaling keeps drawing inside the icon's bounds at the
	    // requested origin.
	    g2.clipRect(0, 0,  this.width, this.height);
		g2.scale(coef, coef);
        paintArtwork(g2);
        g2.dispose();
    }
}
