/*
 * Paints a fixed picture of thirteen rectangles in a 50 by 50 design space and scales it to
 * whatever size the icon has been given. Three of the rectangles have solid fills, ten have linear
 * gradient fills, and three also get an outline. paintIcon copies the caller's Graphics, turns on
 * antialiasing, moves to x,y, clips to the current width and height, and scales by the smaller
 * size ratio. It then hands the copy to the static drawIcon. The width and height fields are the
 * only instance state: setDimension writes them and the next paintIcon reads them.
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
 * As a Flamingo ResizableIcon it can be resized through setDimension as well as queried through
 * the Icon size getters.
 */
public class BarsIconHorizontal implements ResizableIcon {
/**
 * Coordinates are unscaled design units, and each shape is painted over the ones before it, so
 * reordering the blocks changes what stays visible. The paint and stroke of ctx are overwritten
 * and left changed, which is why paintIcon passes in a throwaway copy.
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

    Rectangle2D.Double rect1 = new Rectangle2D.Double(-6.4019999504089355, 2.9690001010894775, 3.125, 13.187999725341797);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect1);
    
    // rect2 spans x -5.777 to 7.223, so the clip set in paintIcon leaves only the part from x 0
    // rightwards visible.
    Rectangle2D.Double rect2 = new Rectangle2D.Double(-5.7769999504089355, 3.368000030517578, 13.0, 12.388999938964844);
    // The gradient transform (0,1,-1,0,11.85,8.28) maps x' = -y + 11.85 and y' = x + 8.28. The
    // start point (-4.907, 11.127) lands at (0.723, 3.368) and the end point lands at (0.723,
    // 15.757). The gradient therefore runs top to bottom over rect2's height of 3.368 to 15.757.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-4.907199859619141, 11.126500129699707), new Point2D.Double(7.481400012969971, 11.126500129699707), new float[] { 0.0f,1.0f }, new Color[] { Color.LIGHT_GRAY, new Color(0xa0a0a0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, -1.0f, 0.0f, 11.8496f, 8.2754f)));
    ctx.fill(rect2);
    ctx.setPaint(Color.GRAY);
    // This stroke is set once and is still in force for the later outlines of rect7 and rect12. It
    // is 1 design unit wide, so it scales with coef, and half of it falls outside each outlined
    // rectangle.
    ctx.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
    ctx.draw(rect2);
    
    // rect3 sits about one unit inside rect2 and reuses its gradient transform, so a border of
    // rect2's darker fill and outline stays visible around it.
    Rectangle2D.Double rect3 = new Rectangle2D.Double(-4.839000225067139, 4.26800012588501, 11.062000274658203, 10.788999557495117);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-4.007800102233887, 11.157699584960938), new Point2D.Double(6.781199932098389, 11.157699584960938), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xe6e6e6), new Color(0xb4b4b4) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, -1.0f, 0.0f, 11.8496f, 8.2754f)));
    ctx.fill(rect3);
    
    Rectangle2D.Double rect4 = new Rectangle2D.Double(7.004000186920166, 1.0, 2.75, 48.0);
    // With an identity transform, the x of the two points has no effect. The gradient goes from
    // 0xb4b4b4 at y 0.741 to black at y 48.227, which covers rect4's y range of 1 to 49.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(8.379400253295898, 0.7411999702453613), new Point2D.Double(8.379400253295898, 48.22650146484375), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
    ctx.fill(rect4);
    
    Rectangle2D.Double rect5 = new Rectangle2D.Double(11.567000389099121, 1.0, 2.75, 48.0);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(12.941900253295898, 0.7411999702453613), new Point2D.Double(12.941900253295898, 48.22650146484375), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
    ctx.fill(rect5);
    
    // rect6 spans x 51.293 to 54.418, which is past design x 50. It shows only when the clip
    // reaches that far. For example, width 60 and height 50 give coef 1 and a 60-pixel clip.
    Rectangle2D.Double rect6 = new Rectangle2D.Double(51.292999267578125, 7.218999862670898, 3.125, 13.187999725341797);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect6);
    
    Rectangle2D.Double rect7 = new Rectangle2D.Double(40.792999267578125, 7.618000030517578, 13.0, 12.388999938964844);
    // Under (0,1,1,0,34.67,37.29), the map is x' = y + 34.67 and y' = x + 37.29. The start
    // (-29.677, 12.624) becomes (47.293, 7.618) and the end becomes (47.293, 20.007), so the
    // gradient spans rect7's height from top to bottom.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-29.676799774169922, 12.623499870300293), new Point2D.Double(-17.28809928894043, 12.623499870300293), new float[] { 0.0f,1.0f }, new Color[] { Color.LIGHT_GRAY, new Color(0xa0a0a0) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, 34.6694f, 37.2949f)));
    ctx.fill(rect7);
    ctx.setPaint(Color.GRAY);
    ctx.draw(rect7);
    
    Rectangle2D.Double rect8 = new Rectangle2D.Double(41.792999267578125, 8.517999649047852, 11.062000274658203, 10.788999557495117);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-28.777299880981445, 12.654800415039062), new Point2D.Double(-17.988300323486328, 12.654800415039062), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xe6e6e6), new Color(0xb4b4b4) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, 34.6694f, 37.2949f)));
    ctx.fill(rect8);
    
    Rectangle2D.Double rect9 = new Rectangle2D.Double(38.262001037597656, 1.0, 2.75, 48.0);
    // The transform (-1,0,0,1,26,0) only mirrors x: the start x of -13.637 becomes 39.637, rect9's
    // centre. The y range 0.742 to 48.225 is unchanged, so the shading is the same top-to-bottom
    // fade as rect4.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-13.637200355529785, 0.7416999936103821), new Point2D.Double(-13.637200355529785, 48.22549819946289), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1.0f, 0.0f, 0.0f, 1.0f, 26.0f, 0.0f)));
    ctx.fill(rect9);
    
    Rectangle2D.Double rect10 = new Rectangle2D.Double(33.69900131225586, 1.0, 2.75, 48.0);
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(-9.074700355529785, 0.7416999936103821), new Point2D.Double(-9.074700355529785, 48.22549819946289), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xb4b4b4), Color.BLACK }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1.0f, 0.0f, 0.0f, 1.0f, 26.0f, 0.0f)));
    ctx.fill(rect10);
    
    Rectangle2D.Double rect11 = new Rectangle2D.Double(14.347999572753906, 42.75, 19.31999969482422, 3.125);
    ctx.setPaint(Color.LIGHT_GRAY);
    ctx.fill(rect11);
    
    Rectangle2D.Double rect12 = new Rectangle2D.Double(14.795999526977539, 32.25, 18.450000762939453, 13.0);
    // The points run from x 14.796 to 33.246, exactly rect12's left and right edges, so the blue
    // fades from light to dark left to right.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(14.79640007019043, 38.75), new Point2D.Double(33.24610137939453, 38.75), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec), new Color(0x0550d3) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
    ctx.fill(rect12);
    ctx.setPaint(new Color(0x34559c));
    ctx.draw(rect12);
    
    Rectangle2D.Double rect13 = new Rectangle2D.Double(15.637999534606934, 33.21900177001953, 16.881000518798828, 11.062000274658203);
    // This gradient is vertical, from y 33.125 to 45.128, which covers rect13's y range of 33.219
    // to 44.281.
    ctx.setPaint(new LinearGradientPaint(new Point2D.Double(24.07859992980957, 33.125), new Point2D.Double(24.07859992980957, 45.127601623535156), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec), new Color(0x388bdd) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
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
   * Both sizes start at the 50-pixel default and change only through setDimension.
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
   * Values are stored without checks, and a null sz throws NullPointerException. A zero size makes
   * coef 0 in paintIcon, so nothing visible is drawn.
   */
  public void setDimension(Dimension sz) {
    width = sz.width;
    height = sz.height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Working on a copy keeps the caller's transform, clip, paint and stroke unchanged after
    // drawIcon.
    Graphics2D ctx = (Graphics2D) g.create();
    ctx.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    ctx.translate(x, y);

    double coef1 = (double) this.width / (double) getDefaultWidth();
    double coef2 = (double) this.height / (double) getDefaultHeight();
    // The smaller ratio keeps the aspect ratio fixed. Width 100 and height 50 give ratios 2.0 and
    // 1.0, so coef is 1.0 and the picture stays 50 by 50 pixels.
    double coef = Math.min(coef1, coef2);
    // The clip is set before scaling, so it is in pixels relative to x,y. In the 100 by 50
    // example, design x up to 100 stays inside it.
    ctx.clipRect(0, 0, width, height);

    ctx.scale(coef, coef);
    drawIcon(ctx);
    // The copy made by create is released here, after drawIcon has finished with it.
    ctx.dispose();
  }
}
