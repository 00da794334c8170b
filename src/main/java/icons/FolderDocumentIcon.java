/*
 * Paints a fixed vector picture in a 50 by 50 design space and offers it as a resizable icon. The
 * static paintFolder draws its layers in order straight onto the Graphics2D it is given: a stroked
 * line, two rounded shapes, a translucent highlight, a thin band, and a framed rectangle with a
 * translucent inner rectangle. Later layers cover earlier ones. Each instance keeps only a width
 * and a height. paintIcon copies the caller's graphics, moves the copy to the requested corner,
 * scales the design space to fit, and calls paintFolder; setDimension changes the bounds used by
 * the next paint.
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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class FolderDocumentIcon implements ResizableIcon {
  /**
   * Paints the transcoded vector image.
   *
   * @param g Graphics context to paint to.
   */
  public static void paintFolder(Graphics2D g) {
    Shape shp = null;
        Paint paint;
        Stroke stroke;

        // Opacity starts at full. If the caller's composite is SRC_OVER alpha blending, its alpha
        // is kept and multiplied into every translucent layer below; for example, 0.6f * 0.5f =
        // 0.3f when the caller already paints at half alpha. Any other composite rule leaves
        // origAlpha at 1.0.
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
// This is an open polyline with no closePath, so it is only stroked. Its end at (35.312, 11) lies
// inside the rectangle filled near the end of the method, which hides that part.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(15.747, 32.443);
        ((GeneralPath)shp).lineTo(15.747, 11.0);
        ((GeneralPath)shp).lineTo(35.312, 11.0);
        paint = Color.BLACK;
        g.setPaint(paint);
        // This stroke stays set on g, so every later draw call in this method uses the same 3-unit
        // width.
        stroke = new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f);
        g.setStroke(stroke);
        g.draw(shp);
// This shape has the same outline as the next one but sits about 0.61 units lower (bottom edge
// 46.59 against 45.982). Once the next shape is filled over it, only a thin solid strip along the
// lower edge stays visible.
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(25.834, 38.379);
        ((GeneralPath)shp).curveTo(25.834, 42.359, 26.027, 46.590004, 22.048, 46.590004);
        ((GeneralPath)shp).lineTo(9.131, 46.590004);
        ((GeneralPath)shp).curveTo(5.1499996, 46.590004, 5.4529996, 42.938004, 5.4529996, 38.959003);
        ((GeneralPath)shp).lineTo(5.4529996, 36.754005);
        ((GeneralPath)shp).curveTo(5.4529996, 32.774006, 5.1499996, 29.395004, 9.131, 29.395004);
        ((GeneralPath)shp).lineTo(22.048, 29.395004);
        ((GeneralPath)shp).curveTo(26.027, 29.395004, 25.834, 32.194004, 25.834, 36.176003);
        ((GeneralPath)shp).lineTo(25.834, 38.379);
        ((GeneralPath)shp).closePath();
        paint = new Color(14277080);
        g.setPaint(paint);
g.fill(shp);
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(25.834, 37.773);
        ((GeneralPath)shp).curveTo(25.834, 41.752, 26.027, 45.982, 22.048, 45.982);
        ((GeneralPath)shp).lineTo(9.13, 45.982);
        ((GeneralPath)shp).curveTo(5.149, 45.982, 5.453, 42.331997, 5.453, 38.350998);
        ((GeneralPath)shp).lineTo(5.453, 36.148);
        ((GeneralPath)shp).curveTo(5.453, 32.168, 5.149, 28.786999, 9.13, 28.786999);
        ((GeneralPath)shp).lineTo(22.048, 28.786999);
        ((GeneralPath)shp).curveTo(26.027, 28.786999, 25.834, 31.588, 25.834, 35.57);
        ((GeneralPath)shp).lineTo(25.834, 37.773);
        ((GeneralPath)shp).closePath();
        // The gradient endpoints are given in another space. The transform shifts them by (-839,
        // -1119), which puts the start at about (28.27, 47.36) and the end at about (7.10, 30.56),
        // a diagonal across the shape. With NO_CYCLE, points past either end take that end's
        // color.
        paint = new LinearGradientPaint(new Point2D.Double(867.2725219726562, 1166.357421875), new Point2D.Double(846.0955810546875, 1149.56201171875), new float[] {0.0f,1.0f}, new Color[] {new Color(16159788),new Color(16315904)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-839.0f,-1119.0f));
        g.setPaint(paint);
g.fill(shp);
paint = new Color(12290388);
        g.setPaint(paint);
// The outline is drawn after the fill, so the inner half of the 3-unit stroke lies on top of the
// fill.
g.draw(shp);
// Semi-transparent highlight
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f * origAlpha));
shp = new GeneralPath();
        ((GeneralPath)shp).moveTo(6.44, 37.033);
        ((GeneralPath)shp).curveTo(6.44, 33.439, 6.264, 29.623001, 9.857, 29.623001);
        ((GeneralPath)shp).lineTo(21.52, 29.623001);
        ((GeneralPath)shp).curveTo(25.116001, 29.623001, 24.84, 32.920002, 24.84, 36.514);
        ((GeneralPath)shp).lineTo(24.84, 38.502);
        ((GeneralPath)shp).curveTo(24.84, 42.098, 25.114, 45.147, 21.52, 45.147);
        ((GeneralPath)shp).lineTo(9.857, 45.147);
        ((GeneralPath)shp).curveTo(6.2630005, 45.147, 6.439, 42.619, 6.439, 39.022);
        ((GeneralPath)shp).lineTo(6.44, 37.033);
        ((GeneralPath)shp).lineTo(6.44, 37.033);
        ((GeneralPath)shp).closePath();
        // The transform (-1, 0, 0, -1, -978, -878) negates both axes and then shifts them. It maps
        // the start (-985.90, -909.29) to about (7.90, 31.29) and the end (-1001.58, -921.72) to
        // about (23.58, 43.72), inside the highlight shape.
        paint = new LinearGradientPaint(new Point2D.Double(-985.90478515625, -909.2899780273438), new Point2D.Double(-1001.5797119140625, -921.721923828125), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(16777215, true)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(-1.0f,0.0f,0.0f,-1.0f,-978.0f,-878.0f));
        g.setPaint(paint);
g.fill(shp);
// This returns to the caller's own alpha for the opaque layers that follow.
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
// The band is about 1.19 units tall and runs from x 6.438 to 25.835, across the rounded shapes.
Rectangle2D.Double rect = new Rectangle2D.Double(6.438000202178955,33.672000885009766,19.39699935913086,1.1890000104904175);
// Under this flip-and-shift transform the endpoints land at x 6.44 and 25.84 on y 34.27, so the
// gradient runs horizontally across exactly the band's width.
paint  = new LinearGradientPaint(new Point2D.Double(564.4375, -1282.2666015625), new Point2D.Double(583.8350219726562, -1282.2666015625), new float[] {0.0f,1.0f}, new Color[] {new Color(15962668),new Color(12290388)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-558.0f,-1248.0f));
        g.setPaint(paint);
g.fill(rect);
rect = new Rectangle2D.Double(26.08099937438965,3.4110000133514404,18.472000122070312,15.178999900817871);
// The endpoints map to about (25.81, 1.10) and (41.81, 17.77), a diagonal from just outside the
// rectangle's top-left corner to inside its bottom-right.
paint  = new LinearGradientPaint(new Point2D.Double(306.81451416015625, -322.1034851074219), new Point2D.Double(322.81451416015625, -338.7699890136719), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(4097734)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-281.0f,-321.0f));
        g.setPaint(paint);
g.fill(rect);
paint = new Color(1083895);
        g.setPaint(paint);
g.draw(rect);
// The last layer is drawn at half the caller's alpha. This composite, like the paint and stroke,
// is still set on g when the method returns.
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
// This rectangle is inset about 2.1 to 2.4 units from each side of the previous one, so the
// previous rectangle's border stays uncovered.
rect = new Rectangle2D.Double(28.204999923706055,5.613999843597412,13.979000091552734,10.77299976348877);
// The endpoints map to about (28.46, 6.95) and (34.42, 10.53), so the blend covers only the
// upper-left part. Past the end point, NO_CYCLE holds the last stop's color.
paint  = new LinearGradientPaint(new Point2D.Double(1148.458984375, -1996.94921875), new Point2D.Double(1154.4215087890625, -2000.534912109375), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(16777215, true)},CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-1120.0f,-1990.0f));
        g.setPaint(paint);
g.fill(rect);

  }

  /** Returns the X offset of the icon's bounding box. 
   * 
   * @return The X offset of the icon's bounding box.
   */
  public static int getOffsetX() {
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
    // This is the design-space size; paintIcon divides the current width by it to get the scale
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
    // The fields of newDimension are read directly, so it must not be null. Zero or negative sizes
    // are not checked.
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
    // Drawing on a copy keeps the hint, translation, clip, scale and everything paintFolder sets
    // off the caller's Graphics. The cast requires a Graphics2D, and dispose releases the copy.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // Translating before scaling keeps x and y in device pixels rather than scaled units.
    g2d.translate(x, y);
    double coef1 = (double) this.width / (double) getDefaultWidth();
    double coef2 = (double) this.height / (double) getDefaultHeight();
    // Taking the smaller ratio keeps the aspect. With width 100 and height 60 the ratios are 2.0
    // and 1.2, so coef is 1.2 and a 60 by 60 picture is drawn at the top-left of the 100 by 60
    // area. A zero dimension gives coef 0, so nothing shows.
    double coef = Math.min(coef1, coef2);
    // The clip is set before scaling, so it is measured in pixels: exactly width by height from
    // the translated origin.
    g2d.clipRect(0, 0, this.width, this.height);
    g2d.scale(coef, coef);
    paintFolder(g2d);
    g2d.dispose();
  }
}
