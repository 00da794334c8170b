/*
 * Paints a fixed vector picture of a page with one cut corner and four purple chevrons, drawn in a
 * 50-by-50 design space and scaled to the icon's current size. paintIcon copies the supplied
 * Graphics, turns on antialiasing, moves the origin to (x, y), clips to the stored width and
 * height, and scales by the smaller size ratio. It then hands the copy to paintDocument, which
 * draws each shape in design units. The only state is the width/height pair: setDimension replaces
 * it, the icon getters report it, and the next paintIcon call uses it.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DocumentExchangeIcon implements ResizableIcon {
    
    
    /**
     * Draws in strict layer order, so later shapes cover earlier ones: a faint backing rectangle,
     * the page body and border, an inner gradient, then four chevrons, each followed by a
     * half-opacity highlight of the same outline. Stroke, paint and composite are changed and
     * never restored, ending at half opacity, so callers should pass a copy of their Graphics, as
     * paintIcon does.
     */
    public static void paintDocument(Graphics2D g2d) {
        java.util.List<Shape> shapes = null;
        // Picks up the caller's opacity only when the current composite is a SRC_OVER
        // AlphaComposite; any other composite leaves the base at 1.0. Every opacity below is
        // multiplied by this base, so a caller alpha of 0.5 draws the backing rectangle at 0.21 ×
        // 0.5 = 0.105.
        Float origAlpha = 1.0f;
        Composite origComposite = g2d.getComposite();
        if (origComposite
                instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        float alpha = origAlpha;
        shapes = new LinkedList<Shape>();
        GeneralPath path = new GeneralPath();
        g2d.setPaint(new Color(0x141515));
        g2d.fill(path);

        // The backing rectangle is both filled and outlined at 21 percent of the base opacity.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.21*alpha));
        Rectangle2D.Double rect = new Rectangle2D.Double(
            10.824999809265137, 0.9760000109672546, 33.25600051879883, 46.23099899291992);
        g2d.setPaint(new Color(0x9c9c9c));
        g2d.fill(rect);

        g2d.setPaint(new Color(0x515961));
        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(rect);
        // Returns to full base opacity before the page body, so the page is not drawn faint.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1*alpha));

        // Page outline whose top-right corner is cut from (34.234, 2.792) down to (41.938,
        // 12.292). The 3-unit border is centred on the edge and reaches y = 49.023 + 1.5 = 50.523,
        // so its outer bottom sliver falls outside the 50-unit clip.
        GeneralPath path1 = new GeneralPath();
        path1.moveTo(8.415, 2.792);
        path1.lineTo(34.234, 2.792);
        path1.lineTo(41.938, 12.292);
        path1.lineTo(41.938, 49.023);
        path1.lineTo(8.415, 49.023);
        path1.closePath();
        g2d.setPaint(new Color(0xf7f7f7));
        g2d.fill(path1);

        g2d.setPaint(new Color(0xbbbdbf));
        g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(path1);

        // Inner page, inset about 1.4 to 1.7 units from the outline, filled over the light body.
        GeneralPath path2 = new GeneralPath();
        path2.moveTo(10.073, 4.192);
        path2.lineTo(32.18, 4.192);
        path2.lineTo(40.607, 14.744);
        path2.lineTo(40.607, 47.639);
        path2.lineTo(10.073, 47.639);
        path2.closePath();
        // The transform maps (x, y) to (x − 563, −y − 1233), so the gradient runs horizontally
        // from (10.07, 25.9) to (40.6, 25.9). That span matches the inner page's left and right
        // edges, shading from light grey to white.
        g2d.setPaint(new LinearGradientPaint(
            new Point2D.Double(573.0731811523438, -1258.9150390625),
            new Point2D.Double(603.607421875, -1258.9150390625),
            new float[] { 0.0f,1.0f },
            new Color[] { new Color(0xe9e9e9),new Color(0xffffff) },
            MultipleGradientPaint.CycleMethod.NO_CYCLE,
            MultipleGradientPaint.ColorSpaceType.SRGB,
            new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-563.0f,-1233.0f)));
        g2d.fill(path2);
        // Right-pointing chevron with its tip at x = 45.062, past the page edge; it is outlined
        // with a 0.25-unit stroke.
        GeneralPath path3 = new GeneralPath();
        path3.moveTo(35.518, 26.514);
        path3.lineTo(41.406, 23.114);
        path3.lineTo(35.518, 19.714);
        path3.lineTo(33.288, 18.426);
        path3.lineTo(33.288, 16.311);
        path3.lineTo(39.174, 19.714);
        path3.lineTo(45.062, 23.114);
        path3.lineTo(39.174, 26.514);
        path3.lineTo(33.288, 29.912);
        path3.lineTo(33.288, 27.801);
        path3.closePath();
        g2d.setPaint(new Color(0x952ce6));
        g2d.fill(path3);

        g2d.setPaint(new Color(0x737373));
        g2d.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 4.0f));
        g2d.draw(path3);
        // Highlights are drawn at half the base opacity over the chevron just painted.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.5*alpha));

        GeneralPath path4 = new GeneralPath();
        path4.moveTo(35.518, 26.514);
        path4.lineTo(41.406, 23.114);
        path4.lineTo(35.518, 19.714);
        path4.lineTo(33.288, 18.426);
        path4.lineTo(33.288, 16.311);
        path4.lineTo(39.174, 19.714);
        path4.lineTo(45.062, 23.114);
        path4.lineTo(39.174, 26.514);
        path4.lineTo(33.288, 29.912);
        path4.lineTo(33.288, 27.801);
        path4.closePath();
        // Same transform: the endpoints land at y = 17.14 and y = 28.62, so the overlay fades from
        // opaque white at the top to transparent lower down. With NO_CYCLE, the chevron area above
        // 17.14 stays solid white and the area below 28.62 gets no highlight.
        g2d.setPaint(new LinearGradientPaint(
            new Point2D.Double(602.173828125, -1250.1416015625),
            new Point2D.Double(602.173828125, -1261.61865234375),
            new float[] { 0.0f,1.0f },
            new Color[] { new Color(0xffffff),new Color(0xffffff,true) },
            MultipleGradientPaint.CycleMethod.NO_CYCLE,
            MultipleGradientPaint.ColorSpaceType.SRGB,
            new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-563.0f,-1233.0f)));
        g2d.fill(path4);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1*alpha));
        // origAlpha is reset to the base alpha; the later multiplications and divisions by 1.0
        // leave it unchanged, so each remaining layer still scales by the caller's opacity.
        origAlpha = alpha;
        origAlpha *= 1.0f;
        // Left-pointing chevron spanning x 4.937 to 16.713, roughly mirroring the first. Its
        // outline reuses the 0.25-unit stroke still set on g2d.
        GeneralPath path5 = new GeneralPath();
        path5.moveTo(16.713, 27.801);
        path5.lineTo(16.713, 29.912);
        path5.lineTo(10.823, 26.514);
        path5.lineTo(4.937, 23.114);
        path5.lineTo(10.823, 19.714);
        path5.lineTo(16.713, 16.311);
        path5.lineTo(16.713, 18.426);
        path5.lineTo(14.482, 19.714);
        path5.lineTo(8.593, 23.114);
        path5.lineTo(14.482, 26.514);
        path5.closePath();
        g2d.setPaint(new Color(0x952ce6));
        g2d.fill(path5);
        g2d.setPaint(new Color(0x737373));
        g2d.draw(path5);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.5*origAlpha));

        GeneralPath path6 = new GeneralPath();
        path6.moveTo(16.713, 27.801);
        path6.lineTo(16.713, 29.912);
        path6.lineTo(10.823, 26.514);
        path6.lineTo(4.937, 23.114);
        path6.lineTo(10.823, 19.714);
        path6.lineTo(16.713, 16.311);
        path6.lineTo(16.713, 18.426);
        path6.lineTo(14.482, 19.714);
        path6.lineTo(8.593, 23.114);
        path6.lineTo(14.482, 26.514);
        path6.closePath();
        // This transform also flips x: x' = −x − 1144.0381 and y' = −y − 1211. The endpoints
        // therefore land at (10.82, 17.14) and (10.82, 28.62), the same vertical fade used on the
        // right chevron.
        g2d.setPaint(new LinearGradientPaint(
            new Point2D.Double(-1154.86279296875, -1228.1435546875),
            new Point2D.Double(-1154.86279296875, -1239.6173095703125),
            new float[] { 0.0f,1.0f },
            new Color[] { new Color(0xffffff),new Color(0xffffff,true) },
            MultipleGradientPaint.CycleMethod.NO_CYCLE,
            MultipleGradientPaint.ColorSpaceType.SRGB,
            new AffineTransform(-1.0f,0.0f,0.0f,-1.0f,-1144.0381f,-1211.0f)));
        g2d.fill(path6);
        origAlpha /= 1.0f;
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1*origAlpha));
        origAlpha *= 1.0f;
        // Smaller right-pointing chevron at the lower right, spanning y 35.284 to 46.113.
        GeneralPath path7 = new GeneralPath();
        path7.moveTo(35.766, 43.408);
        path7.lineTo(40.455, 40.701);
        path7.lineTo(35.766, 37.991);
        path7.lineTo(33.986, 36.966);
        path7.lineTo(33.986, 35.284);
        path7.lineTo(38.68, 37.991);
        path7.lineTo(43.367, 40.701);
        path7.lineTo(38.68, 43.408);
        path7.lineTo(33.986, 46.113);
        path7.lineTo(33.986, 44.434);
        path7.closePath();
        g2d.setPaint(new Color(0x952ce6));
        g2d.fill(path7);

        g2d.setPaint(new Color(0x737373));
        g2d.draw(path7);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.5*origAlpha));

        GeneralPath path8 = new GeneralPath();
        path8.moveTo(35.766, 43.408);
        path8.lineTo(40.455, 40.701);
        path8.lineTo(35.766, 37.991);
        path8.lineTo(33.986, 36.966);
        path8.lineTo(33.986, 35.284);
        path8.lineTo(38.68, 37.991);
        path8.lineTo(43.367, 40.701);
        path8.lineTo(38.68, 43.408);
        path8.lineTo(33.986, 46.113);
        path8.lineTo(33.986, 44.434);
        path8.closePath();
        // The endpoints map to y = 35.95 and y = 45.08, fading the highlight down across this
        // lower chevron.
        g2d.setPaint(new LinearGradientPaint(
            new Point2D.Double(601.67578125, -1268.94873046875),
            new Point2D.Double(601.67578125, -1278.083740234375),
            new float[] { 0.0f,1.0f },
            new Color[] { new Color(0xffffff),new Color(0xffffff,true) },
            MultipleGradientPaint.CycleMethod.NO_CYCLE,
            MultipleGradientPaint.ColorSpaceType.SRGB,
            new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-563.0f,-1233.0f)));
        g2d.fill(path8);
        origAlpha /= 1.0f;
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1*origAlpha));
        origAlpha *= 1.0f;
        // Smaller left-pointing chevron at the lower left, spanning x 16.098 to 25.476.
        GeneralPath path9 = new GeneralPath();
        path9.moveTo(25.476, 44.434);
        path9.lineTo(25.476, 46.113);
        path9.lineTo(20.785, 43.408);
        path9.lineTo(16.098, 40.701);
        path9.lineTo(20.785, 37.991);
        path9.lineTo(25.476, 35.284);
        path9.lineTo(25.476, 36.966);
        path9.lineTo(23.699, 37.991);
        path9.lineTo(19.01, 40.701);
        path9.lineTo(23.699, 43.408);
        path9.closePath();
        g2d.setPaint(new Color(0x952ce6));
        g2d.fill(path9);
        g2d.setPaint(new Color(0x737373));
        g2d.draw(path9);
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.5*origAlpha));

        GeneralPath path10 = new GeneralPath();
        path10.moveTo(25.476, 44.434);
        path10.lineTo(25.476, 46.113);
        path10.lineTo(20.785, 43.408);
        path10.lineTo(16.098, 40.701);
        path10.lineTo(20.785, 37.991);
        path10.lineTo(25.476, 35.284);
        path10.lineTo(25.476, 36.966);
        path10.lineTo(23.699, 37.991);
        path10.lineTo(19.01, 40.701);
        path10.lineTo(23.699, 43.408);
        path10.closePath();
        // The flipping transform places this fade between y = 35.95 and y = 45.08 at x ≈ 20.79,
        // matching the lower-right highlight.
        g2d.setPaint(new LinearGradientPaint(
            new Point2D.Double(-1164.8251953125, -1246.94775390625),
            new Point2D.Double(-1164.8251953125, -1256.0819091796875),
            new float[] { 0.0f,1.0f },
            new Color[] { new Color(0xffffff),new Color(0xffffff,true) },
            MultipleGradientPaint.CycleMethod.NO_CYCLE,
            MultipleGradientPaint.ColorSpaceType.SRGB,
            new AffineTransform(-1.0f,0.0f,0.0f,-1.0f,-1144.0381f,-1211.0f)));
        g2d.fill(path10);

        origAlpha /= 1.0f;
    }
    

    
    /**
     * The origin and default size define the design space; paintIcon divides the current size by
     * the default size to get its scale.
     */
    public static int getOriginX() {
        return 0;
    }
    
    
    public static int getOriginY() {
        return 0;
    }
    
    
    public static int getDefaultWidth() {
        return 50;
    }
    
    
    public static int getDefaultHeight() {
        return 50;
    }
    
    /**
     * Both fields start at the 50-unit default and change only through setDimension.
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
     * Values are stored without checks. A zero width or height gives a scale of 0 and an empty
     * clip, so nothing is drawn.
     */
    public void setDimension(Dimension newDimension) {
        this.width = newDimension.width;
        this.height = newDimension.height;
    }
    
    
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Working on a copy keeps the translate, clip, scale, hints and composite changes away
        // from the caller's Graphics; dispose releases the copy.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        
        double coef1 = (double)this.width / (double)getDefaultWidth();
        double coef2 = (double)this.height / (double)getDefaultHeight();
        // The smaller ratio keeps the aspect ratio. For 32×24, coef1 = 0.64 and coef2 = 0.48, so
        // the picture is drawn 24 pixels square at the left and the remaining 8 pixels of width
        // stay blank.
        double coef = Math.min(coef1, coef2);
        
        // The clip is set before scaling, so it is in icon pixels and cuts anything past the given
        // width and height.
        g2d.clipRect(0, 0, this.width, this.height);
        g2d.scale(coef, coef);
        paintDocument(g2d);
        
        g2d.dispose();
    }
}
