/*
 * Paints a vector drawing of four dark, gradient-filled triangles joined by black polylines, each
 * with a translucent white highlight, scaled to whatever size the icon is given. setDimension
 * writes the width and height fields that getIconWidth, getIconHeight and paintIcon read.
 * paintIcon works on a copy of the caller's graphics: it turns on antialiasing, moves to the
 * target point, clips to the icon size, scales the 50-by-50 drawing space uniformly, then hands
 * the copy to paintTriangles. paintTriangles changes stroke, paint and composite without restoring
 * them, which is why it is given the copy.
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
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TriangleStackDownIcon implements ResizableIcon {
	
	
	
	/**
	 * Draws in a 50-by-50 coordinate space, so the caller must set any transform first. Drawing
	 * order decides what covers what: connector lines go down before the triangles they join, and
	 * each highlight goes on after its triangle's fill and outline.
	 */
	public static void paintTriangles(Graphics2D g) {
		 Object shadow = null;
     // translucent layers are scaled by the alpha already set on the graphics
     float origAlpha = 1.0f;
     Composite origComposite = g.getComposite();
     // Only an SRC_OVER AlphaComposite passes its alpha on; any other composite leaves origAlpha
     // at 1.0. From the first setComposite call onward, SRC_OVER replaces the caller's composite,
     // so shapes drawn before that call use the caller's composite and later ones do not.
     if (origComposite instanceof AlphaComposite) {
         AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
         if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
             origAlpha = origAlphaComposite.getAlpha();
         }
     }

     new LinkedList<>();

     // Drawn first so the triangles painted later cover its ends: at y 15.28 the top-left triangle
     // spans about x 6.8 to 15.1, covering the start x of 12.712.
     GeneralPath selectionPath = new GeneralPath();
     selectionPath.moveTo(12.712, 15.28);
     selectionPath.lineTo(22.356, 21.741);
     selectionPath.lineTo(39.028, 21.741);
     g.setPaint(new Color(0, 0, 0));
     // The miter limit is 4. This stroke stays
     // set for every later outline and for the line.
     g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
     g.draw(selectionPath);
     
     // Each triangle takes the same four steps: gradient fill, black outline, highlight band at
     // 0.7 of origAlpha, then a return to full origAlpha.
     GeneralPath path = new GeneralPath();
     path.moveTo(3.895, 20.332);
     path.lineTo(10.973, 8.072);
     path.lineTo(18.051, 20.332);
     path.closePath();

     Point2D start;
     Point2D end;
     float[] dist;
     Color[] colors;

     // The gradient runs from y 11.59 to 25.44, past the base at 20.332, so the base gets only
     // part of the way to the second color: (20.332 - 11.59) / (25.44 - 11.59) is about 0.63.
     start = new Point2D.Double(10.960399627685547, 11.590800285339355);
     end = new Point2D.Double(10.980400085449219, 25.440399169921875);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(3011116),
             new Color(4037695) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     // Drawn after the top-left triangle but before the three triangles it joins, so its two ends
     // and its corner each end up under one of them.
     GeneralPath line = new GeneralPath();
     line.moveTo(15.652, 31.491);
     line.lineTo(23.275, 22.491);
     line.lineTo(28.51, 37.116);
     g.draw(line);

     // Highlights use 0.7 of the caller's alpha: with an incoming SRC_OVER alpha of 0.5 they draw
     // at 0.35, while the solid layers draw at 0.5.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     // A V-shaped band along the two slanted sides: the inner outline starts at the apex point at
     // y 11.904 and the outer one at y 9.371, leaving a strip about 2.5 units thick at the top.
     path = new GeneralPath();
     path.moveTo(10.973, 11.904);
     path.lineTo(15.838, 20.332);
     path.lineTo(17.301, 20.332);
     path.lineTo(10.973, 9.371);
     path.lineTo(4.645, 20.332);
     path.lineTo(6.107, 20.332);
     path.closePath();

     // White fades to fully transparent at y 17.802; with NO_CYCLE everything below stays at that
     // end color, so the band's lowest part, down to the base at 20.332, adds nothing.
     start = new Point2D.Double(10.972700119018555, 8.028800010681152);
     end = new Point2D.Double(10.972700119018555, 17.802200317382812);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     // Without this reset the next triangle's fill and outline would also draw at 0.7 of
     // origAlpha.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     path = new GeneralPath();
     path.moveTo(31.95, 26.929);
     path.lineTo(39.028, 14.669);
     path.lineTo(46.106, 26.929);
     path.closePath();

     start = new Point2D.Double(39.01459884643555, 18.1875);
     end = new Point2D.Double(39.03459930419922, 32.0359992980957);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(3011116),
             new Color(4037695) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(39.028, 18.501);
     path.lineTo(43.894, 26.929);
     path.lineTo(45.356, 26.929);
     path.lineTo(39.028, 15.968);
     path.lineTo(32.7, 26.929);
     path.lineTo(34.163, 26.929);
     path.closePath();

     start = new Point2D.Double(39.02830123901367, 14.62600040435791);
     end = new Point2D.Double(39.02830123901367, 24.399799346923828);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     path = new GeneralPath();
     path.moveTo(23.7, 41.929);
     path.lineTo(30.778, 29.669);
     path.lineTo(37.856, 41.929);
     path.closePath();

     start = new Point2D.Double(30.765600204467773, 33.186500549316406);
     end = new Point2D.Double(30.785600662231445, 47.03609848022461);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(3011116),
             new Color(4037695) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(30.778, 33.501);
     path.lineTo(35.644, 41.929);
     path.lineTo(37.106, 41.929);
     path.lineTo(30.778, 30.968);
     path.lineTo(24.45, 41.929);
     path.lineTo(25.913, 41.929);
     path.closePath();

     start = new Point2D.Double(30.77829933166504, 29.625999450683594);
     end = new Point2D.Double(30.77829933166504, 39.39939880371094);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     // The two lower-left triangles are smaller than the first three: 9.066 units high (34.304 -
     // 25.238) against 12.26, and their highlight gradients shrink with them.
     path = new GeneralPath();
     path.moveTo(10.419, 34.304);
     path.lineTo(15.652, 25.238);
     path.lineTo(20.887, 34.304);
     path.closePath();

     start = new Point2D.Double(15.644000053405762, 27.838899612426758);
     end = new Point2D.Double(15.65880012512207, 38.0797004699707);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(3011116),
             new Color(4037695) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(15.652, 28.071);
     path.lineTo(19.251, 34.304);
     path.lineTo(20.332, 34.304);
     path.lineTo(15.652, 26.198);
     path.lineTo(10.973, 34.304);
     path.lineTo(12.056, 34.304);
     path.closePath();

     start = new Point2D.Double(15.652299880981445, 25.206499099731445);
     end = new Point2D.Double(15.652299880981445, 32.433799743652344);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(255, 255, 255),
             new Color(255, 255, 255, 0) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

     path = new GeneralPath();
     path.moveTo(18.042, 24.384);
     path.lineTo(23.275, 15.318);
     path.lineTo(28.51, 24.384);
     path.closePath();

     start = new Point2D.Double(23.267099380493164, 17.91990089416504);
     end = new Point2D.Double(23.28190040588379, 28.16080093383789);
     dist = new float[] { 0.0f, 1.0f };
     colors = new Color[] { new Color(3011116),
             new Color(4037695) };
     g.setPaint(new LinearGradientPaint(start, end, dist,
             colors, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
             new AffineTransform()));
     g.fill(path);

     g.setPaint(new Color(0, 0, 0));
     g.draw(path);

     // Last composite change; nothing restores it, so the graphics passed in ends with this
     // composite, the highlight gradient as paint and the one-unit stroke.
     g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * origAlpha));

     path = new GeneralPath();
     path.moveTo(23.275, 18.152);
     path.lineTo(26.874, 24.384);
     path.lineTo(27.955, 24.384);
     path.lineTo(23.275, 16.279);
     path.lineTo(18.596, 24.384);
     path.lineTo(19.679, 24.384);
     path.closePath();

     start = new Point2D.Double(23.274900436401367, 15.286600112915039);
     end = new Point2D.Double(23.274900436401367, 22.513900756835938);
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
	  * The path coordinates are laid out for this 50-by-50 box; paintIcon divides the current size
	  * by these values to get its scale.
	  */
	 static public int getDefaultWidth() {return 50;}
	
	 static public int getDefaultHeight() {return 50;}
	
	 /**
	  * Current icon size in pixels, starting at the default 50 by 50 and replaced by setDimension.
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
	  		  // Takes the values as given: a zero width or height makes paintIcon's scale 0 and
	  		  // its clip empty, so nothing shows, and a null argument throws NullPointerException
	  		  // on the field read.
	  		  width = newDimension.width;
	  		  height = newDimension.height;
	 }
	
	 public void paintIcon(Component c, Graphics original, int x, int y) {
	  		  // A copy, so the translate, clip, scale, stroke, paint and composite changes made
	  		  // below never reach the caller's graphics.
	  		  Graphics2D g = (Graphics2D) original.create();
	  		  g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	  		  g.translate(x,y);
	  		  // Scales uniformly by the tighter ratio so the drawing keeps its shape: for a
	  		  // 32-by-16 icon, coef is min(0.64, 0.32) = 0.32 and the drawing fills a 16-by-16
	  		  // square at the top left.
	  		  double coef = Math.min((double) this.width / (double) getDefaultWidth(),
	  		            (double) this.height / (double) getDefaultHeight());
	  		  // Clipped before scaling, so the clip is in icon pixels relative to x and y rather
	  		  // than in the 50-unit drawing space.
	  		  g.clipRect(0, 0, this.width, this.height);
	  		  g.scale(coef,coef);
	  		  paintTriangles(g);
	   g.dispose();
	 }
}
