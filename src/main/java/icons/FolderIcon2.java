/*
 * Paints a fixed vector picture into a ResizableIcon: a tall blue gradient panel carrying a black
 * glyph path, a shorter panel above it, and two gray bars on the upper panel. Each panel gets a
 * dark outline and a faint white highlight. paintArt does all the drawing in a 50 by 50 unit
 * space. paintIcon copies the Graphics, translates it, clips it to the current size and scales it
 * uniformly before calling paintArt. setDimension replaces the width and height that the getters
 * report and that paintIcon scales to.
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

public class FolderIcon2 implements ResizableIcon {
  /**
   * Shapes are painted in sequence, each over the earlier ones. The Graphics is left with the last
   * paint, the 3-unit stroke and a SRC_OVER composite at the inherited alpha.
   */
  public static void paintArt(Graphics2D g) {
    Graphics2D g2 = null;
    // Inherit the alpha of an existing SRC_OVER composite
    float origAlpha = 1.0f;
    // For a non-AlphaComposite, or a rule other than SRC_OVER, origAlpha stays 1, and the
    // composites set below replace the caller's with plain SRC_OVER.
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

	// alpha equals origAlpha wherever it is read, so each highlight below gets 0.2 of the caller's
	// alpha and each restore returns to the full inherited alpha.
	float alpha = origAlpha * 1.0f;
	shape = new Rectangle2D.Double(2.069999933242798, 18.488000869750977, 41.224998474121094, 26.472000122070312);
	// This transform only shifts, with no flip, so the gradient runs from (7.96, 46.44) at the
	// lower left to (34.71, 19.69) at the upper right of the panel.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(850.962890625, 416.4101867675781), new Point2D.Double(877.7125854492188, 389.660400390625), new float[] {0.0f,1.0f}, new Color[] {new Color(103,168,220,255),new Color(62,134,198,255)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-843.0f,-369.9668f)));
	g.fill(shape);
	g.setPaint(new Color(44,104,167,255));
	// Centered on the outline, the stroke extends 1.5 units each side. It remains set for the
	// upper panel's outline.
	stroke = new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f);
	g.setStroke(stroke);
	g.draw(shape);
	// The highlight is inset about 1.5 units on each side, roughly the stroke's inner half-width,
	// so it sits just inside the outline.
	shape = new Rectangle2D.Double(3.5950000286102295, 19.968000411987305, 38.07500076293945, 23.374000549316406);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f * alpha));
	// Shifted by (-562, -742), the highlight gradient runs from (7.53, 21.73) to (33.29, 38.66),
	// fading from white toward the lower right.
	g.setPaint(new LinearGradientPaint(new Point2D.Double(569.5311889648438, 763.7305297851562), new Point2D.Double(595.28857421875, 780.6586303710938), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(255,255,255,0)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-562.0f,-742.0f)));
	g.fill(shape);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
	alpha = origAlpha * 1.0f;
	// The glyph is a single closed path filled in black over the lower panel.
	shape = new GeneralPath();
	((GeneralPath)shape).moveTo(27.994, 38.519);
	((GeneralPath)shape).lineTo(24.831, 38.519);
	((GeneralPath)shape).lineTo(24.831, 32.417);
	((GeneralPath)shape).curveTo(24.831, 31.126, 24.764, 30.291, 24.629, 29.911999);
	((GeneralPath)shape).curveTo(24.493, 29.532999, 24.275, 29.237999, 23.969, 29.027998);
	((GeneralPath)shape).curveTo(23.664, 28.817999, 23.299, 28.712997, 22.871, 28.712997);
	((GeneralPath)shape).curveTo(22.324, 28.712997, 21.831001, 28.862997, 21.396, 29.162998);
	((GeneralPath)shape).curveTo(20.961, 29.464998, 20.662, 29.861998, 20.5, 30.355999);
	((GeneralPath)shape).curveTo(20.339, 30.852, 20.258, 31.766998, 20.258, 33.103);
	((GeneralPath)shape).lineTo(20.258, 38.518);
	((GeneralPath)shape).lineTo(17.094, 38.518);
	((GeneralPath)shape).lineTo(17.094, 26.563);
	((GeneralPath)shape).lineTo(20.032, 26.563);
	((GeneralPath)shape).lineTo(20.032, 28.319);
	((GeneralPath)shape).curveTo(21.074999, 26.968, 22.389, 26.293, 23.972, 26.293);
	((GeneralPath)shape).curveTo(24.671, 26.293, 25.309, 26.42, 25.886, 26.671);
	((GeneralPath)shape).curveTo(26.463, 26.923, 26.901, 27.244, 27.197, 27.633999);
	((GeneralPath)shape).curveTo(27.493002, 28.023998, 27.7, 28.467, 27.817001, 28.963);
	((GeneralPath)shape).curveTo(27.934002, 29.458, 27.992, 30.167, 27.992, 31.091);
	((GeneralPath)shape).lineTo(27.992, 38.519);
	((GeneralPath)shape).closePath();
	g.setPaint(Color.BLACK);
	g.fill(shape);
	alpha = origAlpha / 1.0f;
	// The upper panel is painted after the lower one. Its rectangle ends at y = 18.343 while the
	// lower one starts at 18.488, so its fill and outline cover most of the lower panel's top
	// outline band.
	shape = new Rectangle2D.Double(2.0959999561309814, 3.3329999446868896, 41.222999572753906, 15.010000228881836);
	g.setPaint(new LinearGradientPaint(new Point2D.Double(853.4805297851562, 393.0321960449219), new Point2D.Double(875.7009887695312, 370.8117980957031), new float[] {0.0f,1.0f}, new Color[] {new Color(103,168,220,255),new Color(62,134,198,255)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-843.0f,-369.9668f)));
	g.fill(shape);
	g.setPaint(new Color(44,104,167,255));
	g.draw(shape);
	shape = new Rectangle2D.Double(2.950000047683716, 4.293000221252441, 39.566001892089844, 13.329000473022461);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f * alpha));
	g.setPaint(new LinearGradientPaint(new Point2D.Double(569.216796875, 741.8828125), new Point2D.Double(591.3115234375, 757.6536865234375), new float[] {0.0f,1.0f}, new Color[] {Color.WHITE,new Color(255,255,255,0)}, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-562.0f,-742.0f)));
	g.fill(shape);
	g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
	// The bars differ only in shade and by a 0.4-unit offset upward, which leaves the first,
	// lighter bar showing beneath as a shadow.
	shape = new Rectangle2D.Double(9.557999610900879, 9.772000312805176, 26.650999069213867, 3.1659998893737793);
	g.setPaint(new Color(146,146,147,255));
	g.fill(shape);
	shape = new Rectangle2D.Double(9.157999992370605, 8.977999687194824, 26.650999069213867, 3.1659998893737793);
	g.setPaint(new Color(47,49,52,255));
	g.fill(shape);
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
    // Values are stored unchecked. A zero dimension makes paintIcon's scale 0, so nothing is
    // drawn.
    this.width = newDimension.width;
    this.height = newDimension.height;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // A copy is drawn on, so the hint, translation, clip, scale and the state paintArt sets never
    // reach the caller's Graphics.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.translate(x, y);

    double coef1 = (double) width / (double) getDefaultWidth();
    double coef2 = (double) height / (double) getDefaultHeight();
    // The smaller ratio keeps the art square: at 25 by 40, coef1 = 0.5 and coef2 = 0.8, so the art
    // is drawn 25 by 25 at the top-left.
    double coef = Math.min(coef1, coef2);
	g2d.clipRect(0, 0, width, height);
    g2d.scale(coef, coef);
    paintArt(g2d);
    g2d.dispose();
  }
}
