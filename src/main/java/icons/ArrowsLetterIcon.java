/*
 * Paints a fixed vector picture into a ResizableIcon: two stacked blue gradient panels, each with
 * a dark outline and a faint white highlight, plus black arrowhead and glyph paths and gray bars
 * on top of them. paintArt does all the drawing in a 50 by 50 unit space. paintIcon copies the
 * Graphics, moves it to the requested position, clips it to the current width and height, scales
 * it uniformly and then calls paintArt. The only per-instance state is the width and height, which
 * setDimension replaces and the two getters report.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowsLetterIcon implements ResizableIcon {
  /**
   * Draws in a fixed order, each shape over the ones before, so reordering the fills changes which
   * parts stay visible. The caller's transform and clip apply. The Graphics is left with the last
   * paint, the 3-unit stroke and a SRC_OVER composite at the inherited alpha.
   */
  public static void paintArt(Graphics2D g) {
    Graphics2D g2 = null;
    // Inherit the alpha of an existing SRC_OVER composite
    float origAlpha = 1.0f;
    // Any other composite, or an AlphaComposite whose rule is not SRC_OVER, leaves origAlpha at 1.
    // The composites set below then replace that composite with plain SRC_OVER.
    Composite origComposite = g.getComposite();
    if (origComposite instanceof AlphaComposite) {
      AlphaComposite origAlphaComposite = 
          (AlphaComposite)origComposite;
      if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
      }
    }

	java.util.List<Shape> shapes = new LinkedList<>();
	Shape shape = null;
	Stroke stroke = null;

	shape = new Rectangle2D.Double(3.6630001068115234, 4.335999965667725, 41.125999450683594, 26.408000946044922);
	// The gradient points are in another coordinate space; the transform maps x to x - 843 and y
	// to -y - 1063. So (852.54, -1065.86) lands at (9.54, 2.86) and (879.23, -1092.54) at (36.23,
	// 29.54), a top-left to bottom-right blend across the upper panel.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(852.5438842773438, -1065.85546875), new Point2D.Double(879.22998046875, -1092.54150390625), new float[] {0.0f,1.0f}, new Color[] {new Color(103,168,220,255),new Color(62,134,198,255)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-843.0f,-1063.0f)));
	g.fill(shape);
	g.setPaint(new Color(44,104,167,255));
	// The stroke is centered on the outline, so it reaches 1.5 units outside the rectangle, out to
	// x = 2.163 on the left. It stays set and also outlines the lower panel later.
	stroke = new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f);
	g.setStroke(stroke);
	g.draw(shape);
	shape = new Rectangle2D.Double(3.438999891281128, 4.335999965667725, 41.12799835205078, 26.408000946044922);
	// The highlight is painted at a fifth of the inherited alpha: with origAlpha 0.5 the overlay
	// gets 0.1, and its white-to-transparent gradient fades toward the lower right.
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f * origAlpha));
	g.setPaint(new LinearGradientPaint(new Point2D.Double(852.31640625, -1065.8525390625), new Point2D.Double(879.0045776367188, -1092.540771484375), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(255,255,255,0)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-843.0f,-1063.0f)));
	g.fill(shape);
	// Restoring full inherited alpha is needed before the next fills; without it the bar, arrows
	// and glyphs would all come out at 0.2 opacity.
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	shape = new Rectangle2D.Double(11.6850004196167, 25.445999145507812, 24.764999389648438, 1.5980000495910645);
	g.setPaint(new Color(90,95,99,255));
	g.fill(shape);
	// Left arrowhead: a closed chevron whose tip sits at x = 0, the left edge of the art, with its
	// open side at x = 10.792.
	shape = new GeneralPath();
	((GeneralPath)shape).moveTo(8.75, 17.945);
	((GeneralPath)shape).lineTo(3.351, 13.309);
	((GeneralPath)shape).lineTo(8.75, 8.673);
	((GeneralPath)shape).lineTo(10.792, 6.917);
	((GeneralPath)shape).lineTo(10.792, 4.036);
	((GeneralPath)shape).lineTo(5.398, 8.673);
	((GeneralPath)shape).lineTo(0.0, 13.309);
	((GeneralPath)shape).lineTo(5.398, 17.945);
	((GeneralPath)shape).lineTo(10.792, 22.579);
	((GeneralPath)shape).lineTo(10.792, 19.701);
	((GeneralPath)shape).closePath();
	// Black stays the paint for this path and the three that follow, up to the lower panel's
	// gradient.
	g.setPaint(Color.BLACK);
	g.fill(shape);
	// The right arrowhead mirrors the left one. Its tip is at x = 47.484, which still falls inside
	// the 50-unit default size.
	shape = new GeneralPath();
	((GeneralPath)shape).moveTo(38.685, 17.945);
	((GeneralPath)shape).lineTo(44.114, 13.309);
	((GeneralPath)shape).lineTo(38.685, 8.672);
	((GeneralPath)shape).lineTo(36.63, 6.917);
	((GeneralPath)shape).lineTo(36.63, 4.035);
	((GeneralPath)shape).lineTo(42.057, 8.672);
	((GeneralPath)shape).lineTo(47.484, 13.309);
	((GeneralPath)shape).lineTo(42.057, 17.945);
	((GeneralPath)shape).lineTo(36.63, 22.579);
	((GeneralPath)shape).lineTo(36.63, 19.701);
	((GeneralPath)shape).closePath();
	g.fill(shape);
	// Two closed glyph outlines follow. Each is filled as one shape, and their curveTo segments
	// are cubic Béziers.
	shape = new GeneralPath();
	((GeneralPath)shape).moveTo(14.115, 9.512);
	((GeneralPath)shape).lineTo(15.649, 9.512);
	((GeneralPath)shape).lineTo(15.649, 8.726);
	((GeneralPath)shape).curveTo(15.649, 7.8479996, 15.742001, 7.192, 15.929, 6.7609997);
	((GeneralPath)shape).curveTo(16.116, 6.3289995, 16.459, 5.9769998, 16.961, 5.7029996);
	((GeneralPath)shape).curveTo(17.461, 5.4319997, 18.095001, 5.2949996, 18.862, 5.2949996);
	((GeneralPath)shape).curveTo(19.647999, 5.2949996, 20.418, 5.4129996, 21.171, 5.6489997);
	((GeneralPath)shape).lineTo(20.798, 7.575);
	((GeneralPath)shape).curveTo(20.359001, 7.4719996, 19.936, 7.4179997, 19.529, 7.4179997);
	((GeneralPath)shape).curveTo(19.13, 7.4179997, 18.842999, 7.5119996, 18.67, 7.699);
	((GeneralPath)shape).curveTo(18.496, 7.8849998, 18.409, 8.243, 18.409, 8.776);
	((GeneralPath)shape).lineTo(18.409, 9.5130005);
	((GeneralPath)shape).lineTo(20.472, 9.5130005);
	((GeneralPath)shape).lineTo(20.472, 11.686001);
	((GeneralPath)shape).lineTo(18.409, 11.686001);
	((GeneralPath)shape).lineTo(18.409, 19.949001);
	((GeneralPath)shape).lineTo(15.649, 19.949001);
	((GeneralPath)shape).lineTo(15.649, 11.686002);
	((GeneralPath)shape).lineTo(14.115, 11.686002);
	((GeneralPath)shape).lineTo(14.115, 9.512);
	((GeneralPath)shape).closePath();
	g.fill(shape);
	shape = new GeneralPath();
	((GeneralPath)shape).moveTo(23.307, 15.261);
	((GeneralPath)shape).lineTo(26.137, 14.986);
	((GeneralPath)shape).curveTo(26.307, 15.936, 26.654, 16.633, 27.172998, 17.079);
	((GeneralPath)shape).curveTo(27.693998, 17.524, 28.397, 17.747, 29.280998, 17.747);
	((GeneralPath)shape).curveTo(30.218998, 17.747, 30.925, 17.548, 31.398998, 17.153);
	((GeneralPath)shape).curveTo(31.873, 16.756, 32.111, 16.293, 32.111, 15.762);
	((GeneralPath)shape).curveTo(32.111, 15.422, 32.011, 15.132, 31.811, 14.893);
	((GeneralPath)shape).curveTo(31.611, 14.653999, 31.262001, 14.446, 30.765001, 14.269);
	((GeneralPath)shape).curveTo(30.424002, 14.151, 29.648, 13.941, 28.435001, 13.641);
	((GeneralPath)shape).curveTo(26.876001, 13.254, 25.783, 12.781, 25.154001, 12.216);
	((GeneralPath)shape).curveTo(24.269001, 11.424, 23.827002, 10.457, 23.827002, 9.318);
	((GeneralPath)shape).curveTo(23.827002, 8.585, 24.035002, 7.8989997, 24.451002, 7.2599998);
	((GeneralPath)shape).curveTo(24.867002, 6.6219997, 25.467003, 6.1349998, 26.250002, 5.802);
	((GeneralPath)shape).curveTo(27.032001, 5.468, 27.979002, 5.301, 29.085003, 5.301);
	((GeneralPath)shape).curveTo(30.893003, 5.301, 32.254, 5.698, 33.169003, 6.491);
	((GeneralPath)shape).curveTo(34.082, 7.283, 34.562004, 8.342, 34.608, 9.665);
	((GeneralPath)shape).lineTo(31.699001, 9.793);
	((GeneralPath)shape).curveTo(31.573002, 9.053, 31.307001, 8.52, 30.898, 8.1970005);
	((GeneralPath)shape).curveTo(30.488, 7.8720007, 29.874, 7.7100005, 29.056, 7.7100005);
	((GeneralPath)shape).curveTo(28.21, 7.7100005, 27.549, 7.8840003, 27.07, 8.231001);
	((GeneralPath)shape).curveTo(26.763, 8.454, 26.609, 8.752001, 26.609, 9.125001);
	((GeneralPath)shape).curveTo(26.609, 9.465001, 26.754, 9.758001, 27.042, 10.000001);
	((GeneralPath)shape).curveTo(27.409, 10.308001, 28.298, 10.629001, 29.715, 10.962001);
	((GeneralPath)shape).curveTo(31.131, 11.297001, 32.175, 11.643001, 32.854, 11.999001);
	((GeneralPath)shape).curveTo(33.533, 12.356001, 34.063, 12.844001, 34.445, 13.463);
	((GeneralPath)shape).curveTo(34.829, 14.083, 35.021, 14.847, 35.021, 15.757);
	((GeneralPath)shape).curveTo(35.021, 16.582, 34.792, 17.355999, 34.333, 18.076);
	((GeneralPath)shape).curveTo(33.873, 18.797, 33.227, 19.333, 32.387, 19.682);
	((GeneralPath)shape).curveTo(31.549002, 20.032999, 30.503, 20.208, 29.253, 20.208);
	((GeneralPath)shape).curveTo(27.432001, 20.208, 26.033, 19.788, 25.056, 18.946001);
	((GeneralPath)shape).curveTo(24.081, 18.098, 23.498, 16.873, 23.307, 15.261);
	((GeneralPath)shape).closePath();
	g.fill(shape);
	// The lower panel starts at y = 30.891, just under the upper panel's bottom edge at 4.336 +
	// 26.408 = 30.744, so the two 3-unit outlines overlap there.
	shape = new Rectangle2D.Double(3.688999891281128, 30.891000747680664, 41.125, 14.972999572753906);
	// The same mapping puts this gradient from (12.05, 26.18) to (34.22, 48.34), so the lower
	// panel gets its own top-left to bottom-right blend.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(855.0537109375, -1089.177734375), new Point2D.Double(877.2205810546875, -1111.344482421875), new float[] {0.0f,1.0f}, new Color[] {new Color(103,168,220,255),new Color(62,134,198,255)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-843.0f,-1063.0f)));
	g.fill(shape);
	g.setPaint(new Color(44,104,167,255));
	g.draw(shape);
	// The highlight is inset from the panel by about 0.85 units at the left and 0.72 at the top,
	// so it sits inside the outline's inner half.
	shape = new Rectangle2D.Double(4.541999816894531, 31.608999252319336, 39.470001220703125, 13.29699993133545);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f * origAlpha));
	g.setPaint(new LinearGradientPaint(new Point2D.Double(855.8057250976562, -1089.7841796875), new Point2D.Double(876.6566772460938, -1110.63525390625), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(255,255,255,0)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-843.0f,-1063.0f)));
	g.fill(shape);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
	// The two bars differ only in shade and by a 0.4-unit offset. The lighter one, drawn first,
	// shows below and to the right of the darker one as a shadow.
	shape = new Rectangle2D.Double(6.684000015258789, 34.84199905395508, 26.586999893188477, 1.5980000495910645);
	g.setPaint(new Color(146,146,147,255));
	g.fill(shape);
	shape = new Rectangle2D.Double(6.285999774932861, 34.44200134277344, 26.586000442504883, 1.5989999771118164);
	g.setPaint(new Color(90,95,99,255));
	g.fill(shape);
  }

/**
 * The art is drawn with no offset from its own origin, so both origins are 0.
 */
public static int getOriginX() {
	return 0;
}
public static int getOriginY() {
	return 0;
}

  /**
   * paintIcon divides the current size by these values to get its scale, and new instances start
   * at this size.
   */
  public static int getDefaultWidth() {
    return 50;
  }

  public static int getDefaultHeight() {
    return 50;
  }

  /**
   * Current icon size in pixels. Only setDimension changes it after construction, and paintIcon
   * uses it both for the scale and for the clip.
   */
  int width = getDefaultWidth();
  int height = getDefaultHeight();

  @Override
  public int getIconHeight() {
    return height;
  }

  @Override
  public int getIconWidth() {
    return width;
  }

  @Override
  public void setDimension(Dimension newDimension) {
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Working on a copy keeps the hint, translation, clip and scale, plus the paint, stroke and
    // composite that paintArt sets, away from the caller's Graphics. dispose releases the copy.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);

    double coef1 = (double) width / (double) getDefaultWidth();
    double coef2 = (double) height / (double) getDefaultHeight();
    // Taking the smaller ratio keeps the art square: at 100 by 60, coef1 = 2.0 and coef2 = 1.2, so
    // the art is drawn 60 by 60 from the top-left and the rest of the width stays empty.
    double coef = Math.min(coef1, coef2);
	// The clip is set before scaling, so it is in pixels of the current size, measured from the
	// translated origin.
	g2d.clipRect(0, 0, width, height);
    g2d.scale(coef, coef);
    paintArt(g2d);
    g2d.dispose();
  }
}
