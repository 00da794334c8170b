/*
 * Paints a fixed picture drawn on a 50×50 unit canvas: a blue gradient bar with a lighter outline,
 * a white translucent sheen over it, and a dark horizontal stripe near its top. The static
 * paintArtwork draws in those units and honours any SRC_OVER alpha already on the Graphics2D by
 * scaling its own translucency by it. The instance holds a size set through setDimension, and
 * paintIcon fits the artwork into it by translating, clipping and scaling uniformly before calling
 * paintArtwork.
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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Original size 50x50.
 */
public class GradientBarIcon2 implements ResizableIcon {

    public static void paintArtwork(Graphics2D g2d) {
        Shape shape = null;
                
        // Only an SRC_OVER composite contributes its alpha; any other composite leaves origAlpha
        // at 1.0, so the sheen below is then drawn at exactly 0.4.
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
        shape = new Rectangle2D.Double(1.7289999723434448, 11.710000038146973, 46.48699951171875, 27.558000564575195);
        // A pure shift by (-667.5, -632), so the gradient runs diagonally from (8.87, 9.39) to
        // (38.13, 38.65) across the bar.
        trans.setTransform(1.0f, 0.0f, 0.0f, 1.0f, -667.5f, -632.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(676.3729858398438, 641.388671875), new java.awt.geom.Point2D.Double(705.631591796875, 670.647216796875), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x67a8dc),new Color(0x3e86c6) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // draw shape 1
        shape = new Rectangle2D.Double(1.7289999723434448, 11.710000038146973, 46.48699951171875, 27.558000564575195);
        g2d.setPaint(new Color(0x1089f7));
        // The 3-unit stroke is centred on the edge, so the outline reaches from x 0.229 to 49.716
        // and stays inside the 50-unit canvas.
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(shape);

        // fill shape 2
        shape = new Rectangle2D.Double(1.7289999723434448, 11.708999633789062, 46.487998962402344, 27.55900001525879);
        trans.setTransform(1.0f, 0.0f, 0.0f, 1.0f, -667.5f, -632.0f);
        // Blends opaque white into white with a zero alpha byte, so the sheen fades out toward the
        // lower right.
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(676.3720703125, 641.3876953125), new java.awt.geom.Point2D.Double(705.6334228515625, 670.6489868164062), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xffffff),new Color(0xffffff, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        // The sheen's opacity is scaled by the caller's alpha: with an incoming SRC_OVER alpha of
        // 0.5 it is drawn at 0.2.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f * origAlpha));
        g2d.fill(shape);
        // Restores the caller's alpha so the stripe below is not drawn at the sheen's reduced
        // opacity.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

        // fill shape 3
        shape = new Rectangle2D.Double(11.53600025177002, 18.34000015258789, 28.52400016784668, 3.3359999656677246);
        g2d.setPaint(new Color(0x47423b));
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

    public void setDimension(Dimension newDimension) {
        // Values are stored as given; a zero width or height makes the scale factor in paintIcon
        // zero.
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();

       	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The smaller of the two factors keeps the artwork square: a 50×100 icon scales by 1 and
		// leaves the lower half empty.
		double coef = Math.min(coef1, coef2);
	    // Set before scaling, so the clip is in icon pixels; the translate before it makes the
	    // clip start at the requested origin.
	    g2.clipRect(0, 0,  this.width, this.height);
		g2.scale(coef, coef);
        paintArtwork(g2);
        g2.dispose();
    }
}
