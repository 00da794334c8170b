package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon drawn in a 50 by 50 unit box and scaled uniformly to the size set through
 * setDimension.
 */
public class CircleIBeamIcon implements ResizableIcon {
  

    /**
     * Paints in artwork units and leaves g's paint and stroke changed; the composite is never
     * altered, so the caller's alpha applies as is.
     */
    public static void drawArtwork(Graphics2D g)
    {
        Shape shape = null;
        float originalAlpha = 1.0f;
        Composite originalComposite = g.getComposite();
        if (originalComposite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)originalComposite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                originalAlpha = alphaComposite.getAlpha();
            }
        }
        List<Double> animationRatios = new LinkedList<Double>();

        // With a 3-unit stroke centered on this circle, the ring spans about 0.65 to 47.5, inside
        // the 50-unit box and the clip.
        shape = new Ellipse2D.Double(2.148000717163086, 2.1490001678466797, 43.869998931884766, 43.869998931884766);
        g.setPaint(new Color(3092788));
        g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,4.0f));
        g.draw(shape);

        {
            GeneralPath path = new GeneralPath();
            // One closed outline of twelve straight edges, filled after the ring so it is painted
            // over it wherever they meet.
            path.moveTo(18.827, 10.805);
            path.lineTo(18.827, 21.418);
            path.lineTo(29.112999, 21.418);
            path.lineTo(29.112999, 10.805);
            path.lineTo(35.342, 10.805);
            path.lineTo(35.342, 38.424);
            path.lineTo(29.112999, 38.424);
            path.lineTo(29.112999, 26.867);
            path.lineTo(18.827, 26.867);
            path.lineTo(18.827, 38.424);
            path.lineTo(12.6, 38.424);
            path.lineTo(12.6, 10.805);
            path.lineTo(18.827, 10.805);
            path.closePath();
            g.setPaint(new Color(65793));
            g.fill(path);

        }
    }



    /**
     * Returns the X of the bounding box of the artwork.
     * 
     * @return The X of the bounding box of the artwork.
     */
    public static int getOriginX() {
      return 0;
    }

    /**
     * Returns the Y of the bounding box of the artwork.
     * 
     * @return The Y of the bounding box of the artwork.
     */
    public static int getOriginY() {
      return 0;
    }

    /**
     * Returns the width of the bounding box of the artwork.
     * 
     * @return The width of the bounding box of the artwork.
     */
    public static int getDefaultWidth() {
      return 50;
    }

    /**
     * Returns the height of the bounding box of the artwork.
     * 
     * @return The height of the bounding box of the artwork.
     */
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
        this.width = newDimension.width;
        this.height = newDimension.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        double coef1 = (double) this.width / CircleIBeamIcon.getDefaultWidth();
        double coef2 = (double) this.height / CircleIBeamIcon.getDefaultHeight();
        // The smaller ratio keeps the square artwork undistorted; a 40 by 80 icon draws it at 0.8,
        // 40 by 40.
        double coef = Math.min(coef1, coef2);
        // Clipping before scaling keeps the clip at the requested size in device pixels.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        drawArtwork(g2d);
        g2d.dispose();
    }

}
