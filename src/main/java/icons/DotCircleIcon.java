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
import java.awt.geom.Ellipse2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon drawn in an 18 x 18 unit space: a white disc with a black ring around a
 * concentric black dot.
 */
public class DotCircleIcon implements ResizableIcon {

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


    transformsStack.offer(g.getTransform());
    // Shifts y by -1034.3622 so the circle given at y 1035.3622 lands at y 1.0, spanning 1..17 on
    // both axes.
    g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, -1034.3622f));
    // Get shape ---
    // Get simple-color ---
    // Fill shape ---
    shape = new Ellipse2D.Double(1.0,1035.36218261718750,16.0,16.0);
    Paint paint = Color.WHITE;
    g.setPaint(paint);
    g.fill(shape);

    // Get simple-color ---
    // Draw shape ---
    g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    paint = Color.BLACK;
    g.setPaint(paint);
    // The 1-unit outline straddles the edge, reaching 0.5..17.5, still inside the 18-unit box.
    g.draw(shape);

    // The inner circle is given in untranslated units; both circles are centred on (9, 9).
    g.setTransform(transformsStack.poll());
    // Get shape ---
    // Fill shape ---
    shape = new Ellipse2D.Double(3.0,3.0,12.0,12.0);
    // Paint is still black from the outline, so the dot is filled and outlined in black.
    g.fill(shape);

    // Draw shape ---
    g.draw(shape);

  }

    /**
     * Returns the X of the artwork's bounding box.
     * 
     * @return The X of the artwork's bounding box.
     */
    public static int getOriginX() {
        // The cast truncates 0.2 to 0.
        return (int)(0.200000002980232);
    }
    
    /**
     * Returns the Y of the artwork's bounding box.
     * 
     * @return The Y of the artwork's bounding box.
     */
    public static int getOriginY() {
        return (int)(0.200000002980232);
    }
    
    /**
     * Returns the width of the artwork's bounding box.
     * 
     * @return The width of the artwork's bounding box.
     */
    public static int getDefaultWidth() {
        return (int)(18.0);
    }
    
    /**
     * Returns the height of the artwork's bounding box.
     * 
     * @return The height of the artwork's bounding box.
     */
    public static int getDefaultHeight() {
        return (int)(18.0);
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
        // The smaller factor keeps the circle round; a 36 x 18 icon draws it 18 x 18 at the
        // top-left.
        double coef = Math.min(coef1, coef2);
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }
}
