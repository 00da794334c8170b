/*
 * Paints a square picture, 50 by 50 units, at whatever size the ribbon asks for: a pale-to-blue
 * gradient panel on the left, a dark vertical strip, a blue circle overlapping both with a faint
 * white highlight, and a dark glyph inside the circle. The static drawArtwork draws everything in
 * artwork units. paintIcon copies the caller's Graphics, moves it to the icon position, clips it
 * to the current width and height, and scales it by the smaller ratio to 50 before calling
 * drawArtwork. setDimension changes that size.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class GradientBarIcon3 implements ResizableIcon {

  /**
   * Shapes are drawn back to front, and each one covers the ones before it, so reordering the
   * blocks changes what shows. The paint, stroke and composite set here stay on the given
   * Graphics2D afterwards.
   */
  public static void drawArtwork(Graphics2D g) {
    Shape shape = null;
    // Inherit the alpha of an incoming SRC_OVER composite
    float origAlpha = 1.0f;
    // origAlpha keeps an incoming SRC_OVER alpha, such as 0.5 from a faded parent, so that each
    // composite set below is multiplied by it. Any other rule leaves origAlpha at 1.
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
    // Get linear-gradient ---
    // Fill shape ---
    shape = new Rectangle2D.Double(0.0,0.0,30.687999725341797,50.0);
    float[] gradientFractions = {0.0f, 1.0f};
    Color[] gradientColors = {new Color(0xf7f8f9), new Color(0x8cbfe7)};
    // The gradient's transform shifts its endpoints to (0, 25) and (30.6875, 25), so the colour
    // changes from left to right across the panel rather than down it.
    Paint paint = new LinearGradientPaint(new Point2D.Double(572.625, 767.0), new Point2D.Double(603.3125, 767.0), gradientFractions, gradientColors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -572.625f, -742.0f));
    g.setPaint(paint);
    g.fill(shape);

    // Get shape ---
    // Get simple-color ---
    // Fill shape ---
    shape = new Rectangle2D.Double(30.391000747680664,0.0,2.187999963760376,50.0);
    paint = new Color(0x010101);
    g.setPaint(paint);
    g.fill(shape);

    // Get shape ---
    // Get linear-gradient ---
    // Fill shape ---
    shape = new Ellipse2D.Double(17.0,10.0,28.375999450683594,28.375999450683594);
    float[] gradientFractions1 = {0.0f, 1.0f};
    Color[] gradientColors1 = {new Color(0x68a7db), new Color(0x3e86c7)};
    // Negating both axes and shifting sends the endpoints to (45.376, 24.188) and (17, 24.188), so
    // the colour runs from right to left across the circle's span.
    Paint paint1 = new LinearGradientPaint(new Point2D.Double(-552.7509765625, -716.18798828125), new Point2D.Double(-524.375, -716.18798828125), gradientFractions1, gradientColors1, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1.0f, 0.0f, 0.0f, -1.0f, -507.375f, -692.0f));
    g.setPaint(paint1);
    g.fill(shape);

    // Get simple-color ---
    // Draw shape ---
    g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    paint = new Color(0x2f6daf);
    g.setPaint(paint);
    g.draw(shape);

    // The highlight is drawn at 30 percent of the inherited alpha. For example, 0.3 times 0.5
    // gives 0.15 under a half-faded parent.
    g.setComposite(AlphaComposite.getInstance(
        AlphaComposite.SRC_OVER, (0.30000001192092896f * origAlpha)));
    // Get shape ---
    // Get linear-gradient ---
    // Fill shape ---
    shape = new Ellipse2D.Double(17.0,9.998001098632812,28.375999450683594,28.375999450683594);
    float[] gradientFractions2 = {0.0f, 1.0f};
    Color[] gradientColors2 = {Color.WHITE, new Color(0x00ffffff, true)};
    Paint paint2 = new LinearGradientPaint(new Point2D.Double(756.4033203125, -545.2191772460938), new Point2D.Double(774.0189208984375, -527.603515625), gradientFractions2, gradientColors2, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, -1.0f, 0.0f, -505.0f, -741.2495f));
    g.setPaint(paint2);
    g.fill(shape);

    g.setComposite(AlphaComposite.getInstance(
        AlphaComposite.SRC_OVER, (1.0f * origAlpha)));
    transformsStack.offer(g.getTransform());
    // This stretches x by about 1.3 and moves the origin to (23.6875, 30.875). The path's x range
    // of 0.695 to 13.42 becomes about 24.59 to 41.13, and its y range of -13.125 to 0 becomes
    // 17.75 to 30.875, which falls inside the circle.
    g.transform(new AffineTransform(1.2994999885559082f, 0.0f, 0.0f, 1.0f, 23.6875f, 30.875f));
    // Get shape ---
    // Get simple-color ---
    // Fill shape ---
    shape = new GeneralPath();
    ((GeneralPath) shape).moveTo(13.171875, -13.125);
    ((GeneralPath) shape).lineTo(8.4296875, -6.7421875);
    ((GeneralPath) shape).lineTo(13.421875, 0.0);
    ((GeneralPath) shape).lineTo(10.875, 0.0);
    ((GeneralPath) shape).lineTo(7.0546875, -5.15625);
    ((GeneralPath) shape).lineTo(3.234375, 0.0);
    ((GeneralPath) shape).lineTo(0.6953125, 0.0);
    ((GeneralPath) shape).lineTo(5.7890625, -6.8671875);
    ((GeneralPath) shape).lineTo(1.125, -13.125);
    ((GeneralPath) shape).lineTo(3.671875, -13.125);
    ((GeneralPath) shape).lineTo(7.1484375, -8.453125);
    ((GeneralPath) shape).lineTo(10.6328125, -13.125);
    ((GeneralPath) shape).lineTo(13.171875, -13.125);
    ((GeneralPath) shape).closePath();
    paint = new Color(0x010101);
    g.setPaint(paint);
    g.fill(shape);
    // This restores the transform saved before the stretch, so the stretch does not carry over to
    // later drawing on the same Graphics2D.
    g.setTransform(transformsStack.poll());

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

    /**
     * The new size takes effect at the next paintIcon. A zero width or height makes the scale
     * factor zero, so nothing is visible.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Working on a copy keeps the translate, clip, scale and hint away from the caller's
        // Graphics. The dispose call releases the copy.
        Graphics2D g2d = (Graphics2D) g.create();
        
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING, 
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // The smaller ratio keeps the artwork square. For a 32 by 24 size, 0.64 and 0.48 give
        // 0.48, so a 24 by 24 picture sits at the left of the area.
        double coef = Math.min(coef1, coef2);
        // The clip is set before scaling, so it is measured in icon pixels rather than artwork
        // units.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }
}
