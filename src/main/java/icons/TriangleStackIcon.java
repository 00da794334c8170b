/*
 * Paints a vector drawing of four white triangles with black outlines and translucent white
 * highlight bands, joined by black lines, scaled into the icon size set through setDimension.
 * setDimension writes the width and height fields; getIconWidth and getIconHeight return them and
 * paintIcon uses them for clipping and scale. paintIcon hands paintTriangles an antialiased,
 * translated, clipped and scaled copy of the caller's graphics, since paintTriangles leaves its
 * stroke, paint and composite changed.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TriangleStackIcon implements ResizableIcon {
	
	
	
	/**
	 * Draws in a 50-by-50 space. Both connector lines are drawn before any triangle, so the
	 * triangles cover the lines' ends; the straight line ends at y 35.69, where the bottom
	 * triangle spans about x 26.9 to 34.0, around its end x of 29.095.
	 */
	public static void paintTriangles(Graphics2D g) {
		 Object shadow = null;
     // translucent layers are scaled by the alpha already set on the graphics
     float origAlpha = 1.0f;
     Composite origComposite = g.getComposite();
     // Only an SRC_OVER AlphaComposite passes its alpha on; from the first setComposite call
     // onward, SRC_OVER replaces whatever composite the caller had.
     if (origComposite instanceof AlphaComposite) {
         AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
         if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
             origAlpha = origAlphaComposite.getAlpha();
         }
     }

     new LinkedList<>();

     GeneralPath selectionPath = new GeneralPath();
     selectionPath.moveTo(13.611, 13.517);
     selectionPath.lineTo(22.244, 21.353);
     selectionPath.lineTo(40.299, 21.353);
     g.setPaint(new Color(0, 0, 0));
     // The miter limit is 4. This stroke stays
     // set for every later outline.
     g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
     g.draw(selectionPath);
     Line2D.Float line = new Line2D.Float(22.736f, 25.796f, 29.095f, 35.69f);
     g.draw(line);
     
     GeneralPath path = new GeneralPath();
     path.moveTo(4.202, 20.44);
     path.lineTo(11.28, 8.18);
     path.lineTo(18.358, 20.44);
     path.closePath();

     // Solid white fill under a black outline; unlike the highlight bands, this draws with the
     // caller's composite or, after the first reset, at full origAlpha.
     g.setPaint(new Color(255, 255, 255));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     // Highlight at 0.7 of origAlpha: an incoming alpha of 0.8 gives 0.56.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     // A V-shaped strip inside the two slanted sides, between apex points at y 9.479 and 12.013.
     path = new GeneralPath();
     path.moveTo(11.28, 12.013);
     path.lineTo(16.146, 20.44);
     path.lineTo(17.608, 20.44);
     path.lineTo(11.28, 9.479);
     path.lineTo(4.952, 20.44);
     path.lineTo(6.415, 20.44);
     path.closePath();

     Point2D start;
     Point2D end;
     float[] dist;
     Color[] colors;

     // White fades to transparent by y 17.911, above the base at 20.44, so under NO_CYCLE the
     // strip's lower ends stay fully transparent.
     start = new Point2D.Double(11.28030014038086, 8.137700080871582);
     end = new Point2D.Double(11.28030014038086, 17.911100387573242);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     // Back to full origAlpha so the next triangle's fill and outline are not drawn at 0.7.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     path = new GeneralPath();
     path.moveTo(16.265, 27.878);
     path.lineTo(23.343, 15.618);
     path.lineTo(30.421, 27.878);
     path.closePath();

     g.setPaint(new Color(255, 255, 255));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(23.343, 19.45);
     path.lineTo(28.208, 27.878);
     path.lineTo(29.671, 27.878);
     path.lineTo(23.343, 16.917);
     path.lineTo(17.015, 27.878);
     path.lineTo(18.478, 27.878);
     path.closePath();

     start = new Point2D.Double(23.342300415039062, 15.575200080871582);
     end = new Point2D.Double(23.342300415039062, 25.349000930786133);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     path = new GeneralPath();
     path.moveTo(31.643, 26.57);
     path.lineTo(38.721, 14.31);
     path.lineTo(45.799, 26.57);
     path.closePath();

     g.setPaint(new Color(255, 255, 255));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(38.721, 18.143);
     path.lineTo(43.586, 26.57);
     path.lineTo(45.049, 26.57);
     path.lineTo(38.721, 15.609);
     path.lineTo(32.393, 26.57);
     path.lineTo(33.855, 26.57);
     path.closePath();

     start = new Point2D.Double(38.720699310302734, 14.267600059509277);
     end = new Point2D.Double(38.720699310302734, 24.041400909423828);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     // All four triangles are the same size, 12.26 units high (41.82 - 29.56), and differ only in
     // position.
     path = new GeneralPath();
     path.moveTo(23.343, 41.82);
     path.lineTo(30.421, 29.56);
     path.lineTo(37.499, 41.82);
     path.closePath();

     g.setPaint(new Color(255, 255, 255));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     // Last composite change; it is not reset, so the graphics ends at 0.7 of origAlpha.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(30.421, 33.393);
     path.lineTo(35.286, 41.82);
     path.lineTo(36.749, 41.82);
     path.lineTo(30.421, 30.859);
     path.lineTo(24.093, 41.82);
     path.lineTo(25.556, 41.82);
     path.closePath();

     start = new Point2D.Double(30.420900344848633, 29.51759910583496);
     end = new Point2D.Double(30.420900344848633, 39.29100036621094);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

	}
	
	 static public int getOriginX() {return 0;}
	
	 static public int getOriginY() {return 0;}
	
	 /**
	  * Path coordinates fit this 50-by-50 box; paintIcon divides the current size by it to find
	  * the scale.
	  */
	 static public int getDefaultWidth() {return 50;}
	
	 static public int getDefaultHeight() {return 50;}
	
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
	  		  // No checks: a zero dimension gives a scale of 0 and an empty clip, so nothing is
	  		  // painted.
	  		  width = newDimension.width;
	  		  height = newDimension.height;
	 }
	
	 public void paintIcon(Component c, Graphics original, int x, int y) {
	  		  Graphics2D g = (Graphics2D) original.create();
	  		  g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	  		  g.translate(x,y);
	  		  // Uniform scale by the smaller ratio: a 100-by-60 icon gives min(2.0, 1.2) = 1.2, so
	  		  // the drawing covers 60 by 60 pixels.
	  		  double coef = Math.min((double) this.width / (double) getDefaultWidth(),
	  		            (double) this.height / (double) getDefaultHeight());
	  		  // The clip comes before the scale, so it is measured in icon pixels from x and y.
	  		  g.clipRect(0, 0, this.width, this.height);
	  		  g.scale(coef,coef);
	  		  paintTriangles(g);
	   g.dispose();
	 }
}
