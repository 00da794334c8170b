/*
 * Paints a fixed vector picture of two bent vertical strokes, a double-pointed horizontal bar and
 * four pointed tabs, two pointing right and two pointing left. It offers the picture as a
 * resizable icon with a 50 by 50 design size. The static paintArrows draws straight onto the given
 * Graphics2D in order: the strokes first, then the bar and the tabs, each filled with a gradient
 * and outlined, then a translucent highlight inset in each of those five shapes. Instances hold
 * only a width and a height. paintIcon copies the caller's graphics, positions and scales the
 * copy, and then calls paintArrows.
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
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TransferArrowsIcon implements ResizableIcon {
  /**
   * Paints the transcoded vector image.
   *
   * @param g Graphics context to paint to.
   */
  public static void paintArrows(Graphics2D g) {
    Shape shp = null;
        Paint paint;
        Stroke stroke;

        // The caller's SRC_OVER alpha is captured so each translucent layer is multiplied by it;
        // for a caller at 0.8, the highlights blend at 0.5f * 0.8f = 0.4f. Any other composite
        // leaves it at 1.0.
        float origAlpha = 1.0f;
Composite origComposite = g.getComposite();
if (origComposite instanceof AlphaComposite) {
    AlphaComposite origAlphaComposite = 
        (AlphaComposite)origComposite;
    if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
    }
}
LinkedList<Shape> clipStack = new LinkedList<Shape>();
// This open polyline is only stroked. Its ends fall inside the upper and lower right-pointing
// tabs, and its middle at (20.99, 25.444) falls inside the bar; all of these are filled later and
// cover those parts.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(15.821, 10.248);
        ((GeneralPath)shp).lineTo(20.99, 15.413);
        ((GeneralPath)shp).lineTo(20.99, 25.444);
        ((GeneralPath)shp).lineTo(20.99, 34.96);
        ((GeneralPath)shp).lineTo(15.195, 40.753);
        paint = new Color(7631988);
        g.setPaint(paint);
        // Width 3 in design units, butt caps and miter joins, miter limit
        // 4.
        stroke = new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f);
        // This stroke stays set for every later draw in this method, including the outlines of the
        // five filled shapes.
        g.setStroke(stroke);
        g.draw(shp);
// This line is drawn with the paint and stroke still set from the first line. Its ends, (32.908,
// 14.391) and (35.383, 41.064), lie inside the two left-pointing tabs drawn later.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(32.908, 14.391);
        ((GeneralPath)shp).lineTo(28.693, 18.607);
        ((GeneralPath)shp).lineTo(28.693, 27.254);
        ((GeneralPath)shp).lineTo(28.693, 34.376);
        ((GeneralPath)shp).lineTo(35.383, 41.064);
g.draw(shp);
// This closed bar has tips at x 12.722 and 35.839 on y 25.619 and runs between y 21.299 and 29.59.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(31.518, 21.299);
        ((GeneralPath)shp).lineTo(29.65, 21.299);
        ((GeneralPath)shp).lineTo(18.909, 21.299);
        ((GeneralPath)shp).lineTo(17.041, 21.299);
        ((GeneralPath)shp).lineTo(12.722, 25.619);
        ((GeneralPath)shp).lineTo(17.508, 29.59);
        ((GeneralPath)shp).lineTo(18.909, 29.59);
        ((GeneralPath)shp).lineTo(29.65, 29.59);
        ((GeneralPath)shp).lineTo(31.053, 29.59);
        ((GeneralPath)shp).lineTo(35.839, 25.619);
        ((GeneralPath)shp).closePath();
        // The transform (1, 0, 0, -1, -40.5, -1170) flips y and shifts both axes. It maps the
        // start (53.22, -1195.44) to about (12.72, 25.44) and the end (76.34, -1195.44) to about
        // (35.84, 25.44), so the gradient runs tip to tip along the bar.
        paint = new LinearGradientPaint(new Point2D.Double(53.22269821166992, -1195.4443359375), new Point2D.Double(76.33889770507812, -1195.4443359375), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(14277080)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);
// The outline is drawn after the fill so its inner half lies on top of the fill.
paint = new Color(7631988);
        g.setPaint(paint);
g.draw(shp);
// This tab has a flat left edge at x 7.04 and a point at (21.595, 39.279), and it covers the lower
// end of the left stroke.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(17.275, 34.96);
        ((GeneralPath)shp).lineTo(15.406, 34.96);
        ((GeneralPath)shp).lineTo(7.04, 34.96);
        ((GeneralPath)shp).lineTo(7.04, 43.251);
        ((GeneralPath)shp).lineTo(15.406, 43.251);
        ((GeneralPath)shp).lineTo(16.807, 43.251);
        ((GeneralPath)shp).lineTo(21.595, 39.279);
        ((GeneralPath)shp).closePath();
        // This uses the same transform as the bar. The endpoints land at about x 7.04 and 21.60 on
        // y 39.11, so the gradient spans from the flat edge to the tip.
        paint = new LinearGradientPaint(new Point2D.Double(47.540000915527344, -1209.10546875), new Point2D.Double(62.095699310302734, -1209.10546875), new float[] {0.0f,1.0f}, new Color[] {new Color(1423910),new Color(11921474)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);
paint = new Color(7631988);
        g.setPaint(paint);
g.draw(shp);
// This is the same tab shape higher up, with its flat edge at x 3.537 and its tip at (18.092,
// 10.423).
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(13.771, 6.102);
        ((GeneralPath)shp).lineTo(11.903, 6.102);
        ((GeneralPath)shp).lineTo(3.537, 6.102);
        ((GeneralPath)shp).lineTo(3.537, 14.391);
        ((GeneralPath)shp).lineTo(11.903, 14.391);
        ((GeneralPath)shp).lineTo(13.303, 14.391);
        ((GeneralPath)shp).lineTo(18.092, 10.423);
        ((GeneralPath)shp).closePath();
        // The endpoints map to about x 3.54 and 18.09 at y 10.25, again from the flat edge to the
        // tip.
        paint = new LinearGradientPaint(new Point2D.Double(44.03710174560547, -1180.24658203125), new Point2D.Double(58.591800689697266, -1180.24658203125), new float[] {0.0f,1.0f}, new Color[] {new Color(16082792),new Color(15634838)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);
paint = new Color(7631988);
        g.setPaint(paint);
g.draw(shp);
// This left-pointing tab has a flat right edge at x 46.464 and a tip at (31.907, 40.391).
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(36.229, 44.709);
        ((GeneralPath)shp).lineTo(38.096, 44.709);
        ((GeneralPath)shp).lineTo(46.464, 44.709);
        ((GeneralPath)shp).lineTo(46.464, 36.42);
        ((GeneralPath)shp).lineTo(38.096, 36.42);
        ((GeneralPath)shp).lineTo(36.693, 36.42);
        ((GeneralPath)shp).lineTo(31.907, 40.391);
        ((GeneralPath)shp).closePath();
        // The transform (-1, 0, 0, 1, -1936.334, -430.25) negates x. It maps the start (-1982.80,
        // 470.81) to about (46.46, 40.56) and the end (-1968.24, 470.81) to about (31.91, 40.56).
        // Because of the flip, the gradient starts at the flat right edge and ends at the tip.
        paint = new LinearGradientPaint(new Point2D.Double(-1982.7978515625, 470.81451416015625), new Point2D.Double(-1968.2412109375, 470.81451416015625), new float[] {0.0f,1.0f}, new Color[] {new Color(3250928),new Color(9093098)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(-1.0f,0.0f,0.0f,1.0f,-1936.334f,-430.25f));
        g.setPaint(paint);
g.fill(shp);
paint = new Color(7631988);
        g.setPaint(paint);
g.draw(shp);
// This is the upper left-pointing tab, with its flat edge at x 42.66 and its tip at (28.104,
// 13.062).
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(32.424, 17.381);
        ((GeneralPath)shp).lineTo(34.291, 17.381);
        ((GeneralPath)shp).lineTo(42.66, 17.381);
        ((GeneralPath)shp).lineTo(42.66, 9.09);
        ((GeneralPath)shp).lineTo(34.291, 9.09);
        ((GeneralPath)shp).lineTo(32.889, 9.09);
        ((GeneralPath)shp).lineTo(28.104, 13.062);
        ((GeneralPath)shp).closePath();
        // Under the same mirrored transform, the endpoints map to about x 42.66 and 28.10 at y
        // 13.24.
        paint = new LinearGradientPaint(new Point2D.Double(-1978.994140625, 443.48541259765625), new Point2D.Double(-1964.4384765625, 443.48541259765625), new float[] {0.0f,1.0f}, new Color[] {new Color(9776358),new Color(14728951)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(-1.0f,0.0f,0.0f,1.0f,-1936.334f,-430.25f));
        g.setPaint(paint);
g.fill(shp);
paint = new Color(7631988);
        g.setPaint(paint);
g.draw(shp);
// Semi-transparent highlights
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This is a smaller copy of the upper right-pointing tab, inset about 1.2 to 2 units, so a border
// of the tab underneath stays uncovered.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(13.02, 7.259);
        ((GeneralPath)shp).lineTo(11.57, 7.259);
        ((GeneralPath)shp).lineTo(5.08, 7.259);
        ((GeneralPath)shp).lineTo(5.08, 13.236);
        ((GeneralPath)shp).lineTo(11.57, 13.236);
        ((GeneralPath)shp).lineTo(12.656, 13.236);
        ((GeneralPath)shp).lineTo(16.136, 10.248);
        ((GeneralPath)shp).closePath();
        // The endpoints map to about x 5.08 and 16.14 at y 10.25, which are the highlight's own
        // flat edge and tip.
        paint = new LinearGradientPaint(new Point2D.Double(45.580101013183594, -1180.2470703125), new Point2D.Double(56.63570022583008, -1180.2470703125), new float[] {0.0f,1.0f}, new Color[] {new Color(16777215, true),Color.WHITE},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This highlight sits inside the lower right-pointing tab, spanning x 8.455 to 19.381 within the
// tab's 7.04 to 21.595.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(16.302, 36.15);
        ((GeneralPath)shp).lineTo(14.869, 36.15);
        ((GeneralPath)shp).lineTo(8.455, 36.15);
        ((GeneralPath)shp).lineTo(8.455, 42.059);
        ((GeneralPath)shp).lineTo(14.869, 42.059);
        ((GeneralPath)shp).lineTo(15.942, 42.059);
        ((GeneralPath)shp).lineTo(19.381, 39.105);
        ((GeneralPath)shp).closePath();
        // The endpoints map to about x 8.46 and 19.38 at y 39.10, from the flat edge to the tip of
        // this highlight.
        paint = new LinearGradientPaint(new Point2D.Double(48.955101013183594, -1209.1044921875), new Point2D.Double(59.88090133666992, -1209.1044921875), new float[] {0.0f,1.0f}, new Color[] {new Color(16777215, true),Color.WHITE},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This highlight sits inside the lower left-pointing tab, with its tip at (33.979, 40.562).
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(37.052, 43.512);
        ((GeneralPath)shp).lineTo(38.479, 43.512);
        ((GeneralPath)shp).lineTo(44.881, 43.512);
        ((GeneralPath)shp).lineTo(44.881, 37.617);
        ((GeneralPath)shp).lineTo(38.479, 37.617);
        ((GeneralPath)shp).lineTo(37.41, 37.617);
        ((GeneralPath)shp).lineTo(33.979, 40.562);
        ((GeneralPath)shp).closePath();
        // The transform (-1, 0, 0, 1, -451.5, 462.2734) negates x and shifts both axes. It maps
        // the start (-496.38, -421.71) to about (44.88, 40.56) and the end (-485.48, -421.71) to
        // about (33.98, 40.56), from the highlight's flat edge to its tip.
        paint = new LinearGradientPaint(new Point2D.Double(-496.3808898925781, -421.7090148925781), new Point2D.Double(-485.4784851074219, -421.7090148925781), new float[] {0.0f,1.0f}, new Color[] {new Color(16777215, true),Color.WHITE},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(-1.0f,0.0f,0.0f,1.0f,-451.5f,462.2734f));
        g.setPaint(paint);
g.fill(shp);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This highlight sits inside the upper left-pointing tab, spanning x 30.113 to 41.016.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(33.188, 16.184);
        ((GeneralPath)shp).lineTo(34.615, 16.184);
        ((GeneralPath)shp).lineTo(41.016, 16.184);
        ((GeneralPath)shp).lineTo(41.016, 10.29);
        ((GeneralPath)shp).lineTo(34.615, 10.29);
        ((GeneralPath)shp).lineTo(33.547, 10.29);
        ((GeneralPath)shp).lineTo(30.113, 13.235);
        ((GeneralPath)shp).closePath();
        // Under the same mirrored transform, the endpoints map to about x 41.02 and 30.11 at y
        // 13.24.
        paint = new LinearGradientPaint(new Point2D.Double(-492.5155944824219, -449.037109375), new Point2D.Double(-481.6133117675781, -449.037109375), new float[] {0.0f,1.0f}, new Color[] {new Color(16777215, true),Color.WHITE},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(-1.0f,0.0f,0.0f,1.0f,-451.5f,462.2734f));
        g.setPaint(paint);
g.fill(shp);
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This highlight sits inside the bar, with tips at x 14.552 and 34.311.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(31.098, 22.414);
        ((GeneralPath)shp).lineTo(28.801, 22.414);
        ((GeneralPath)shp).lineTo(19.76, 22.414);
        ((GeneralPath)shp).lineTo(18.188, 22.414);
        ((GeneralPath)shp).lineTo(14.552, 25.605);
        ((GeneralPath)shp).lineTo(18.581, 28.539);
        ((GeneralPath)shp).lineTo(19.76, 28.539);
        ((GeneralPath)shp).lineTo(28.801, 28.539);
        ((GeneralPath)shp).lineTo(30.705, 28.539);
        ((GeneralPath)shp).lineTo(34.311, 25.623);
        ((GeneralPath)shp).closePath();
        // With the bar's transform, the endpoints fall at about x 14.55 and 34.31 on y 25.48,
        // matching this highlight's tips.
        paint = new LinearGradientPaint(new Point2D.Double(55.05179977416992, -1195.4765625), new Point2D.Double(74.81050109863281, -1195.4765625), new float[] {0.0f,1.0f}, new Color[] {new Color(16777215, true),Color.WHITE},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-40.5f,-1170.0f));
        g.setPaint(paint);
g.fill(shp);

  }

  /** Returns the X offset of the icon's bounding box. 
   * 
   * @return The X offset of the icon's bounding box.
   */
  public static int getOffsetX() {
    // This always returns 0; paintIcon applies no offset beyond the x and y it is given.
    return 0;
  }

  /** Returns the Y offset of the icon's bounding box. 
   * 
   * @return The Y offset of the icon's bounding box.
   */
  public static int getOffsetY() {
    return 0;
  }

  /** Returns the default width of the icon. 
   * 
   * @return The default width of the icon.
   */
  public static int getDefaultWidth() {
    // This is the design-space width; the current width divided by it gives the horizontal scale
    // factor.
    return 50;
  }

  /** Returns the default height of the icon. 
   * 
   * @return The default height of the icon.
   */
  public static int getDefaultHeight() {
    return 50;
  }

  /**
   * Instances start at the design size, so an icon that was never resized paints at scale 1.
   */
  int width = getDefaultWidth();

  int height = getDefaultHeight();

  /**
   * Returns the icon's height.
   * 
   * @return An icon's height.
   */
  public int getIconHeight() {
    return height;
  }

  /**
   * Returns the icon's width.
   * 
   * @return An icon's width.
   */
  public int getIconWidth() {
    return width;
  }

  /**
   * Set the new dimension for this resizable icon.
   */
  public void setDimension(Dimension newDimension) {
    // newDimension is read without a null check. A zero width or height later yields a scale of 0
    // and an empty clip.
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  /**
   * Paints the icon at the given position, scaled to the current dimension.
   * 
   * @param g
   *          Graphics context.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // The copy absorbs the hint, translation, clip, scale and whatever paintArrows leaves set.
    // Disposing it after painting leaves the caller's Graphics unchanged.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // Translation comes before scaling so x and y act in device pixels.
    g2d.translate(x, y);
    double coef1 = (double) this.width / (double) getDefaultWidth();
    double coef2 = (double) this.height / (double) getDefaultHeight();
    // Taking the minimum keeps the picture square. At 40 by 80 the ratios are 0.8 and 1.6, so coef
    // is 0.8 and a 40 by 40 picture is drawn at the top of the 40 by 80 area.
    double coef = Math.min(coef1, coef2);
    // The clip is set before scaling, so it is exactly width by height pixels from the translated
    // origin.
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    paintArrows(g2d);
    g2d.dispose();
  }
}
