/*
 * Renders a fixed arrangement of thirteen rectangles, drawn in a 50 by 50 design space and scaled
 * to the icon's current size. Three rectangles use solid fills, ten use linear gradients whose
 * transforms place the shading in user space, and three are outlined. paintIcon prepares a private
 * copy of the Graphics: it adds antialiasing, translates to x,y, clips to width by height and
 * applies a uniform scale. Only after that does it call the static drawIcon. setDimension is the
 * only way width and height change between paints.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Being a Flamingo ResizableIcon lets owners resize it through setDimension and read its size
 * through the standard Icon getters.
 */
public class BarsIconVertical implements ResizableIcon {
/**
 * Works in design units, with later fills covering earlier ones, so block order decides what is
 * visible. The paint and stroke it sets remain on ctx afterwards, which paintIcon absorbs by using
 * a copy.
 */
public static void drawIcon(Graphics2D ctx) {

	// Read the alpha value from the current composite when it uses the SRC_OVER rule.
    float alpha = 1f;
    Composite comp = ctx.getComposite();
    if (comp instanceof AlphaComposite) {
      AlphaComposite acomp = (AlphaComposite)comp;
      if (acomp.getRule() == AlphaComposite.SRC_OVER) {
        alpha = acomp.getAlpha();
      }
    }
    float origAlpha = alpha;
    LinkedList<Shape> savedAppearances = new LinkedList<Shape>();

    // rect1 covers y 52.219 to 55.344, below design y 50. It appears only when the clip is taller
    // than 52 design units, for example width 50 and height 60, which gives coef 1 and a 60-pixel
    // clip.
    Rectangle2D.Double rect1 = new Rectangle2D.Double(2.9690001010894775,52.21900177001953,13.187999725341797,3.125);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect1);
    

    Rectangle2D.Double rect2 = new Rectangle2D.Double(3.368000030517578,41.71900177001953,12.388999938964844,13.0);
    // This transform is a pure translation by (8.16, 39.04). The start (-4.792, 9.184) becomes
    // (3.368, 48.219) and the end becomes (15.757, 48.219), so the gradient runs left to right
    // across rect2's width.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-4.791999816894531, 9.183600425720215), new Point2D.Double(7.596700191497803, 9.183600425720215), new float[] { 0.0f, 1.0f }, new Color[] { Color.LIGHT_GRAY, new Color(0xa0a0a0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 8.1602f, 39.0352f)));
    ctx.fill(rect2);
    ctx.setPaint(Color.GRAY);
    // The stroke is set only here and is reused by the outlines of rect7 and rect12. At 1 design
    // unit, it thickens as coef grows.
    ctx.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    ctx.draw(rect2);
    
    // Inset by roughly one unit from rect2 and sharing its translation, rect3 leaves a rim of
    // rect2 and its outline showing.
    Rectangle2D.Double rect3 = new Rectangle2D.Double(4.26800012588501,42.71900177001953,10.788999557495117,11.062000274658203);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-3.8926000595092773, 9.214799880981445), new Point2D.Double(6.896500110626221, 9.214799880981445), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xe6e6e6), new Color(0xb4b4b4) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 8.1602f, 39.0352f)));
    ctx.fill(rect3);
    
    Rectangle2D.Double rect4 = new Rectangle2D.Double(1.0,39.1879997253418,48.0,2.75);
    // The transform (0,-1,1,0,-0.115,50.885) maps x' = y - 0.115 and y' = -x + 50.885. The start
    // (10.322, 0.857) goes to (0.742, 40.563) and the end goes to (48.227, 40.563). The fade from
    // 0xb4b4b4 to black therefore runs left to right along rect4's centre line.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(10.321800231933594, 0.8568999767303467), new Point2D.Double(10.321800231933594, 48.341800689697266), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -0.1152f, 50.8848f)));
    ctx.fill(rect4);
    
    Rectangle2D.Double rect5 = new Rectangle2D.Double(1.0,34.625,48.0,2.75);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(14.884300231933594, 0.8568999767303467), new Point2D.Double(14.884300231933594, 48.341800689697266), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -0.1152f, 50.8848f)));
    ctx.fill(rect5);
    
    // rect6 spans y -5.477 to -2.352, above design y 0 and so outside the clip, which starts at 0.
    Rectangle2D.Double rect6 = new Rectangle2D.Double(7.218999862670898,-5.4770002365112305,13.187999725341797,3.125);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect6);
    
    // rect7 spans y -4.852 to 8.148, so only the part from y 0 down is painted visibly.
    Rectangle2D.Double rect7 = new Rectangle2D.Double(7.618000030517578,-4.8520002365112305,12.388999938964844,13.0);
    // Under (1,0,0,-1,37.18,16.22), the map is x' = x + 37.18 and y' = -y + 16.22. The start x of
    // -29.562 becomes 7.618 and the end x becomes 20.007, matching rect7's left and right edges.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-29.561500549316406, 14.567399978637695), new Point2D.Double(-17.17289924621582, 14.567399978637695), new float[] { 0.0f, 1.0f }, new Color[] { Color.LIGHT_GRAY, new Color(0xa0a0a0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, 37.1797f, 16.2158f)));
    ctx.fill(rect7);
    ctx.setPaint(Color.GRAY);
    ctx.draw(rect7);
    
    Rectangle2D.Double rect8 = new Rectangle2D.Double(8.517999649047852,-3.9140000343322754,10.788999557495117,11.062000274658203);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-28.662099838256836, 14.598600387573242), new Point2D.Double(-17.87299919128418, 14.598600387573242), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xe6e6e6), new Color(0xb4b4b4) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, 37.1797f, 16.2158f)));
    ctx.fill(rect8);
    
    Rectangle2D.Double rect9 = new Rectangle2D.Double(1.0,7.929999828338623,48.0,2.75);
    // Under (0,1,1,0,-0.115,24.885), the map is x' = y - 0.115 and y' = x + 24.885. The start
    // (-15.581, 0.857) lands at (0.742, 9.304), on rect9's centre line at y 9.305, and the fade
    // runs left to right.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-15.580599784851074, 0.8568999767303467), new Point2D.Double(-15.580599784851074, 48.341800689697266), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, -0.1152f, 24.8848f)));
    ctx.fill(rect9);
    
    Rectangle2D.Double rect10 = new Rectangle2D.Double(1.0,12.491999626159668,48.0,2.75);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-11.018099784851074, 0.8568999767303467), new Point2D.Double(-11.018099784851074, 48.341800689697266), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, -0.1152f, 24.8848f)));
    ctx.fill(rect10);
    
    Rectangle2D.Double rect11 = new Rectangle2D.Double(42.75,15.27299976348877,3.125,19.31999969482422);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect11);
    
    Rectangle2D.Double rect12 = new Rectangle2D.Double(32.25,15.694999694824219,13.0,18.450000762939453);
    // Under the same rotation as rect4, the start (16.739, 38.865) maps to (38.75, 34.146) and the
    // end maps to (38.75, 15.695). The light blue is therefore at rect12's bottom edge and the
    // dark blue at its top.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(16.739299774169922, 38.86520004272461), new Point2D.Double(35.18949890136719, 38.86520004272461), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0x8db9ec), new Color(0x0550d3) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -0.1152f, 50.8848f)));
    ctx.fill(rect12);
    ctx.setPaint(new Color(0x34559c));
    ctx.draw(rect12);
    
    Rectangle2D.Double rect13 = new Rectangle2D.Double(33.21900177001953,16.422000885009766,11.062000274658203,16.881999969482422);
    // The start (26.022, 33.240) maps to (33.125, 24.863) and the end to (45.128, 24.863), so this
    // fill shades horizontally across rect13.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(26.021499633789062, 33.24020004272461), new Point2D.Double(26.021499633789062, 45.242801666259766), new float[] { 0.0f, 1.0f }, new Color[] { new Color(0x8db9ec), new Color(0x388bdd) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, -0.1152f, 50.8848f)));
    ctx.fill(rect13);
}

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
   * Both fields begin at the 50-pixel default until setDimension replaces them.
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
   * Values are taken as given with no range checks, and a null sz fails with NullPointerException.
   */
  public void setDimension(Dimension sz) {
    width = sz.width;
    height = sz.height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Drawing into a copy means the caller's Graphics keeps its own state after this returns.
    Graphics2D ctx = (Graphics2D) g.create();
    ctx.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    ctx.translate(x, y);

    double coef1 = (double) this.width / (double) getDefaultWidth();
    double coef2 = (double) this.height / (double) getDefaultHeight();
    // Using the minimum keeps the design square. Width 50 and height 80 give 1.0 and 1.6, so coef
    // is 1.0.
    double coef = Math.min(coef1, coef2);
    // The clip is in pixels because it is set before the scale. With height 80 and coef 1.0,
    // design y up to 80 remains drawable.
    ctx.clipRect(0, 0, width, height);

    ctx.scale(coef, coef);
    drawIcon(ctx);
    // Releases the copy created at the start of paintIcon.
    ctx.dispose();
  }
}
