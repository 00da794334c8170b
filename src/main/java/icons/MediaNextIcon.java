package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon drawn in a 50 x 50 unit space, all in one near-black colour: a vertical bar,
 * three horizontal lines and three chevrons.
 */
public class MediaNextIcon implements ResizableIcon {

  /**
   * Paint and stroke stay changed on g; paintIcon passes a disposable copy.
   */
  public static void drawArtwork(Graphics2D g) {
    Shape shape = null;
    // Inherit the alpha of an incoming SRC_OVER composite
    float origAlpha = 1.0f;
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
        AlphaComposite origAlphaComposite =
            (AlphaComposite)origComposite;
        if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
            origAlpha = origAlphaComposite.getAlpha();
        }
    }

    LinkedList<AffineTransform> transformsStack = new LinkedList<AffineTransform>();


    // Get shape ---
    shape = new Line2D.Float(47.236f, 15.048f, 26.562f, 15.048f);
    // Get simple-color ---
    // Draw shape ---
    g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    Paint paint = new Color(0x010101);
    g.setPaint(paint);
    g.draw(shape);

    // Get shape ---
    shape = new Line2D.Float(20.761f, 25.375f, 0.084f, 25.375f);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    shape = new Line2D.Float(47.236f, 37.049f, 26.562f, 37.049f);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    // Fill shape ---
    shape = new Rectangle2D.Double(20.76099967956543,4.5,5.802000045776367,41.75);
    // Bar spans x 20.761..26.563 and y 4.5..46.25.
    g.fill(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(39.893, 7.298);
    ((GeneralPath) shape).lineTo(47.562, 14.845);
    ((GeneralPath) shape).lineTo(39.893, 22.798);
    // Draw shape ---
    g.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    g.draw(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(39.893, 29.299);
    ((GeneralPath) shape).lineTo(47.562, 36.847);
    ((GeneralPath) shape).lineTo(39.893, 44.799);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(11.891, 17.625);
    ((GeneralPath) shape).lineTo(19.561, 25.173);
    ((GeneralPath) shape).lineTo(11.891, 33.125);
    // Draw shape ---
    g.draw(shape);

  }

    /**
     * Returns the X of the artwork's bounding box.
     * 
     * @return The X of the artwork's bounding box.
     */
    public static int getOriginX() {
        return (int)(0.0);
    }
    
    /**
     * Returns the Y of the artwork's bounding box.
     * 
     * @return The Y of the artwork's bounding box.
     */
    public static int getOriginY() {
        return (int)(0.0);
    }
    
    /**
     * Returns the width of the artwork's bounding box.
     * 
     * @return The width of the artwork's bounding box.
     */
    public static int getDefaultWidth() {
        return (int)(50.0);
    }
    
    /**
     * Returns the height of the artwork's bounding box.
     * 
     * @return The height of the artwork's bounding box.
     */
    public static int getDefaultHeight() {
        return (int)(50.0);
    }
    
    /** Stores the width of this icon. */
    int width = getDefaultWidth();
    
    /** Stores the height of this icon. */
    int height = getDefaultHeight();

    public int getIconHeight() {
        return height;
    }

    public int getIconWidth() {
        return width;
    }

    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();
        
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING, 
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // A 25 x 50 icon gives factors 0.5 and 1, so the artwork is drawn 25 x 25.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }
}
