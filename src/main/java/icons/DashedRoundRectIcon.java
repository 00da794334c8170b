/*
 * Paints a fixed picture drawn on a 50×50 unit canvas: a blue-gradient rounded box with a dashed
 * black border, a black curved figure inside it, and a dashed grey line across its upper part. The
 * static paintArtwork does all drawing in those units, changing paint and stroke as it goes, so
 * each shape inherits whatever the previous step left set. The instance keeps a target size from
 * setDimension, and paintIcon fits the artwork into it by translating, clipping and scaling
 * uniformly by the smaller of width/50 and height/50.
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
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Original size 50x50.
 */
public class DashedRoundRectIcon implements ResizableIcon {

    /**
     * Draws directly into the Graphics2D it receives and does not restore paint or stroke;
     * paintIcon shields callers by handing it a copy.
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


        // draw shape 1
        shape = new java.awt.geom.Line2D.Float(11.384f, 14.125f, 37.467f, 14.125f);
        g2d.setPaint(new Color(0x2f3134));
        // The dash array alternates 5 units on and 5 off; on this 26.083-unit line that gives
        // dashes at 0–5, 10–15 and 20–25, with the last 1.083 units blank.
        g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f, new float[] {5.0f,5.0f,5.0f,5.0f,5.0f,5.0f}, 0.0f));
        g2d.draw(shape);

        // fill shape 2
        path = new GeneralPath();
        // A box from x 1.668 to 48.334 and y 8.589 to 46.562 whose corners are cubic curves
        // bending 9 units in each direction, with both control points at the box corner.
        path.moveTo(1.668f, 37.562f);
        path.curveTo(1.668f, 42.534f, 5.6969995f, 46.562f, 10.668f, 46.562f);
        path.lineTo(39.334f, 46.562f);
        path.curveTo(44.305f, 46.562f, 48.334f, 42.534f, 48.334f, 37.562f);
        path.lineTo(48.334f, 17.589f);
        path.curveTo(48.334f, 12.618f, 44.305f, 8.589001f, 39.334f, 8.589001f);
        path.lineTo(10.668f, 8.589001f);
        path.curveTo(5.697f, 8.589001f, 1.6680002f, 12.618f, 1.6680002f, 17.589f);
        path.lineTo(1.6680002f, 37.562f);
        path.closePath();
        shape = path;
        // Flips y and shifts, so the start (2106.17, -2504.58) maps to (1.668, 27.58) and the end
        // to (48.334, 27.58): a horizontal blend across exactly the box's width.
        trans.setTransform(1.0f, 0.0f, 0.0f, -1.0f, -2104.5f, -2477.0f);
        g2d.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(2106.16796875, -2504.57568359375), new java.awt.geom.Point2D.Double(2152.833984375, -2504.57568359375), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x68a7db),new Color(0x3e86c7) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, trans));
        g2d.fill(shape);

        // draw shape 2
        path = new GeneralPath();
        path.moveTo(1.668f, 37.562f);
        path.curveTo(1.668f, 42.534f, 5.6969995f, 46.562f, 10.668f, 46.562f);
        path.lineTo(39.334f, 46.562f);
        path.curveTo(44.305f, 46.562f, 48.334f, 42.534f, 48.334f, 37.562f);
        path.lineTo(48.334f, 17.589f);
        path.curveTo(48.334f, 12.618f, 44.305f, 8.589001f, 39.334f, 8.589001f);
        path.lineTo(10.668f, 8.589001f);
        path.curveTo(5.697f, 8.589001f, 1.6680002f, 12.618f, 1.6680002f, 17.589f);
        path.lineTo(1.6680002f, 37.562f);
        path.closePath();
        shape = path;
        g2d.setPaint(Color.black);
        // Dash phase 0 makes the pattern start at the path's first point, on the left edge at y
        // 37.562, and run round the box in the order the segments were added.
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f, new float[] {5.0f,5.0f,5.0f,5.0f,5.0f,5.0f}, 0.0f));
        g2d.draw(shape);

        // fill shape 3
        path = new GeneralPath();
        // A closed curved outline inside the box, spanning roughly x 16.1 to 33.2 and y 17.6 to
        // 39.8; with no setPaint before the fill it is painted in the black set for the border
        // above.
        path.moveTo(16.141f, 32.52f);
        path.lineTo(18.822f, 32.288002f);
        path.curveTo(18.949001f, 33.36f, 19.244001f, 34.244003f, 19.708f, 34.934002f);
        path.curveTo(20.172f, 35.622f, 20.892f, 36.177002f, 21.869f, 36.604f);
        path.curveTo(22.845999f, 37.03f, 23.944f, 37.241f, 25.164999f, 37.241f);
        path.curveTo(26.248999f, 37.241f, 27.206f, 37.081f, 28.036f, 36.759003f);
        path.curveTo(28.866f, 36.437004f, 29.481998f, 35.995003f, 29.89f, 35.433002f);
        path.curveTo(30.290998f, 34.872f, 30.494f, 34.259003f, 30.494f, 33.595f);
        path.curveTo(30.494f, 32.921f, 30.299f, 32.333f, 29.907999f, 31.829f);
        path.curveTo(29.514f, 31.327f, 28.873f, 30.903f, 27.970999f, 30.561f);
        path.curveTo(27.394999f, 30.334002f, 26.119999f, 29.989f, 24.147999f, 29.511002f);
        path.curveTo(22.175f, 29.038002f, 20.793999f, 28.591002f, 20.001999f, 28.171001f);
        path.curveTo(18.977f, 27.634f, 18.211998f, 26.968002f, 17.71f, 26.171001f);
        path.curveTo(17.206999f, 25.376001f, 16.956f, 24.484001f, 16.956f, 23.498001f);
        path.curveTo(16.956f, 22.414001f, 17.264f, 21.401001f, 17.879f, 20.458f);
        path.curveTo(18.494f, 19.517f, 19.393f, 18.801f, 20.574f, 18.312f);
        path.curveTo(21.755f, 17.823f, 23.069f, 17.58f, 24.514f, 17.58f);
        path.curveTo(26.105f, 17.58f, 27.51f, 17.837f, 28.723999f, 18.348999f);
        path.curveTo(29.940998f, 18.862999f, 30.873f, 19.616999f, 31.530998f, 20.612999f);
        path.curveTo(32.184998f, 21.609f, 32.537f, 22.737f, 32.586f, 23.997f);
        path.lineTo(29.867f, 24.2f);
        path.curveTo(29.721f, 22.843f, 29.224f, 21.817001f, 28.380001f, 21.124f);
        path.curveTo(27.536001f, 20.431f, 26.288002f, 20.084f, 24.638f, 20.084f);
        path.curveTo(22.919f, 20.084f, 21.667f, 20.397999f, 20.881f, 21.029f);
        path.curveTo(20.095001f, 21.657999f, 19.702f, 22.418f, 19.702f, 23.306f);
        path.curveTo(19.702f, 24.077f, 19.98f, 24.712f, 20.536999f, 25.21f);
        path.curveTo(21.084f, 25.707998f, 22.512f, 26.219f, 24.821999f, 26.741f);
        path.curveTo(27.130999f, 27.262999f, 28.716f, 27.72f, 29.574999f, 28.109f);
        path.curveTo(30.824999f, 28.685f, 31.748f, 29.417f, 32.343998f, 30.296999f);
        path.curveTo(32.94f, 31.183998f, 33.239998f, 32.198997f, 33.239998f, 33.354f);
        path.curveTo(33.239998f, 34.498f, 32.913f, 35.574f, 32.259f, 36.583f);
        path.curveTo(31.607998f, 37.593f, 30.664999f, 38.38f, 29.442f, 38.938f);
        path.curveTo(28.213999f, 39.5f, 26.838f, 39.783f, 25.300999f, 39.783f);
        path.curveTo(23.357998f, 39.783f, 21.728998f, 39.5f, 20.415998f, 38.93f);
        path.curveTo(19.102999f, 38.366f, 18.071999f, 37.512f, 17.324999f, 36.374f);
        path.curveTo(16.576f, 35.24f, 16.18f, 33.954f, 16.141f, 32.52f);
        path.closePath();
        shape = path;
        g2d.fill(shape);

        // draw shape 4
        shape = new java.awt.geom.Line2D.Float(11.384f, 14.125f, 37.467f, 14.125f);
        g2d.setPaint(new Color(0x2f3134));
        g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f, new float[] {5.0f,5.0f,5.0f,5.0f,5.0f,5.0f}, 0.0f));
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
     * The size reported to callers and used by paintIcon; 50×50 until setDimension replaces it.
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
     * Stores the new size as given, without checks; a zero dimension gives a zero scale factor in
     * paintIcon and nothing visible.
     */
    public void setDimension(Dimension newDimension) {
        width = newDimension.width;
        height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Drawing on a copy keeps the transform, clip and rendering hints from leaking to the
        // caller's Graphics, and dispose releases the copy afterwards.
        Graphics2D g2 = (Graphics2D) g.create();

       	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Translating first makes the clip and artwork coordinates relative to the requested icon
		// origin.
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Uniform scaling by the smaller factor preserves proportions: a 40×80 icon gives factors
		// 0.8 and 1.6, so the artwork is drawn 40×40 at the top.
		double coef = Math.min(coef1, coef2);
	    // Clipping before the scale keeps the clip in icon pixels, so nothing is painted outside
	    // the icon's own bounds.
	    g2.clipRect(0, 0,  this.width, this.height);
		g2.scale(coef, coef);
        paintArtwork(g2);
        g2.dispose();
    }
}
