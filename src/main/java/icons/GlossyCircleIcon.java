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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon in 50 x 50 units: a near-black disc with a dark grey rim and a translucent white
 * highlight.
 */
public class GlossyCircleIcon implements ResizableIcon {

  /**
   * The 30% composite, paint and stroke stay set on g; paintIcon passes a disposable copy.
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
    // Get simple-color ---
    // Fill shape ---
    shape = new Ellipse2D.Double(1.1560001373291016,1.7810001373291016,45.78200149536133,45.78200149536133);
    Paint paint = new Color(0x010101);
    g.setPaint(paint);
    g.fill(shape);

    // Get simple-color ---
    // Draw shape ---
    g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    paint = new Color(0x2f3134);
    g.setPaint(paint);
    // The 1-unit rim straddles the edge, reaching about 0.66..47.44 in x and 1.28..48.06 in y,
    // inside the 50-unit box.
    g.draw(shape);

    // Highlight at 30% of the inherited alpha; an incoming SRC_OVER of 0.5 gives 0.15.
    g.setComposite(AlphaComposite.getInstance(
        AlphaComposite.SRC_OVER, (0.30000001192092896f * origAlpha)));
    // Get shape ---
    // Get linear-gradient ---
    // Fill shape ---
    shape = new Ellipse2D.Double(1.1560001373291016,1.7810001373291016,45.78200149536133,45.78200149536133);
    float[] gradientFractions = {0.0f, 1.0f};
    Color[] gradientColors = {Color.WHITE, new Color(0x00ffffff, true)};
    // The transform flips y and shifts, putting the end points at about (11.04, 11.66) and (35.96,
    // 36.59): white at upper left fading to clear at lower right. With NO_CYCLE, the area beyond
    // either end keeps that end's colour.
    paint = new LinearGradientPaint(new Point2D.Double(292.037109375, -332.66259765625), new Point2D.Double(316.96380615234375, -357.58929443359375), gradientFractions, gradientColors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -281.0f, -321.0f));
    g.setPaint(paint);
    g.fill(shape);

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
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }
}
