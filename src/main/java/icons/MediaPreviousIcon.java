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
 * Resizable icon in 50 x 50 units, one near-black colour: a vertical bar, three horizontal lines
 * and three chevrons, all pointing toward higher x.
 */
public class MediaPreviousIcon implements ResizableIcon {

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
    shape = new Line2D.Float(20.674f, 15.673f, 0.0f, 15.673f);
    // Get simple-color ---
    // Draw shape ---
    g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    Paint paint = new Color(0x010101);
    g.setPaint(paint);
    g.draw(shape);

    // Get shape ---
    shape = new Line2D.Float(48.801f, 26.116f, 28.124f, 26.116f);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    shape = new Line2D.Float(20.674f, 37.674f, 0.0f, 37.674f);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    // Fill shape ---
    shape = new Rectangle2D.Double(23.520999908447266,5.125,5.802000045776367,41.75);
    g.fill(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(13.33, 7.923);
    ((GeneralPath) shape).lineTo(21.0, 15.47);
    ((GeneralPath) shape).lineTo(13.33, 23.423);
    // Draw shape ---
    g.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    g.draw(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(13.33, 29.924);
    ((GeneralPath) shape).lineTo(21.0, 37.472);
    ((GeneralPath) shape).lineTo(13.33, 45.424);
    // Draw shape ---
    g.draw(shape);

    // Get shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(39.931, 18.366);
    ((GeneralPath) shape).lineTo(47.601, 25.914);
    ((GeneralPath) shape).lineTo(39.931, 33.866);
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
        // The smaller factor keeps the aspect ratio; a 50 x 100 icon still draws 50 x 50.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }
}
