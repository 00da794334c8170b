/*
 * Renders a 50-by-50-unit drawing at the icon's current size: an outline with a cut lower-right
 * corner, a solid header band, and edge strips that fade from opaque to transparent. paintIcon
 * works on a copy of the caller's Graphics, placing, clipping and uniformly scaling it before
 * paintBody fills each shape in order, back to front. The icon's only state is width and height,
 * set by setDimension and read by the next paintIcon.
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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ShadowShapeIcon implements ResizableIcon {
	
	/**
	 * Draws into any Graphics2D but leaves its paint, stroke and composite changed. Callers other
	 * than paintIcon should hand it a copy.
	 */
	public static void paintBody(Graphics2D g2) {
	{
Shape shape = null;
// alpha of the caller's composite, reapplied to the translucent layer at the end
float origAlpha = 1.0f;
Composite origComposite = g2.getComposite();
if (origComposite instanceof AlphaComposite) {
    AlphaComposite origAlphaComposite = 
        (AlphaComposite)origComposite;
    if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        origAlpha = origAlphaComposite.getAlpha();
    }
}

LinkedList<Shape> shapeStack = new LinkedList<Shape>();

shape = new Rectangle2D.Double(1.562999963760376, 43.0, 47.22700119018555, 1.75);
// Both stops share one RGB, and the second has a zero alpha byte. The transform maps (x, y) to
// (x+4, 44-y), so the fade runs from opaque at y 40.63 to transparent at y 44.88 across the bottom
// strip.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(21.176300048828125, 3.374500036239624), new java.awt.geom.Point2D.Double(21.176300048828125, -0.8755000233650208), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, 4, 44) ));
g2.fill(shape);

shape = new Rectangle2D.Double(47.5620002746582, 4.797999858856201, 1.75, 39.10300064086914);
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-608.3516235351562, -60.26810073852539), new java.awt.geom.Point2D.Double(-608.3516235351562, -64.51809692382812), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, -1.0f, 0.0f, -15.08f, -584.0034f) ));
g2.fill(shape);

shape = new Rectangle2D.Double(31.20599937438965, 32.900001525878906, 17.583999633789062, 11.206999778747559);
g2.setPaint(new Color(0xDA40E2, false));
g2.fill(shape);

// Here x' = y - 633.0391, so the start lands at x 4.81 and the end at x 0.56. The fade runs
// leftward over the strip at x 0.69 to 2.44.
shape = new Rectangle2D.Double(0.6880000233650208, 4.7210001945495605, 1.75, 39.345001220703125);
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-57.43119812011719, 637.8524780273438), new java.awt.geom.Point2D.Double(-57.43119812011719, 633.6024780273438), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, -633.0391f, 81.8257f) ));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(2.456, 5.844);
((GeneralPath) shape).lineTo(47.921, 5.844);
((GeneralPath) shape).lineTo(47.921, 35.191);
((GeneralPath) shape).lineTo(44.247, 38.857);
((GeneralPath) shape).lineTo(39.829, 43.098);
((GeneralPath) shape).lineTo(2.456, 43.098);
((GeneralPath) shape).closePath();
g2.setPaint(new Color(0xFB76FF, false));
g2.fill(shape);
// The 2-unit stroke in the fill colour extends the body 1 unit past the path on each side, e.g.
// the top edge at 5.844 reaches 4.844.
g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
g2.draw(shape);


shape = new Rectangle2D.Double(1.5390000343322754, 8.940999984741211, 47.35200119018555, 2.25);
// Mapped as above, the run covers y 5.89 to 11.35, and the 0.4999 stop keeps it opaque to about y
// 8.62. The strip at y 8.94 to 11.19 therefore starts already fading.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(21.214799880981445, 38.11130142211914), new java.awt.geom.Point2D.Double(21.214799880981445, 32.64820098876953), new float[] { 0.4999f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, 4, 44) ));
g2.fill(shape);

// Painted after the shadow strip, this band hides the strip's part above y 10.07.
shape = new Rectangle2D.Double(1.5390000343322754, 4.732999801635742, 47.35200119018555, 5.333000183105469);
g2.setPaint(new Color(0xDA40E2, false));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(48.771, 37.734);
((GeneralPath) shape).lineTo(42.527, 44.037);
((GeneralPath) shape).lineTo(40.277, 44.107);
((GeneralPath) shape).lineTo(48.79, 35.771);
((GeneralPath) shape).closePath();
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-264.4692077636719, -173.3730010986328), new java.awt.geom.Point2D.Double(-264.4692077636719, -177.28390502929688), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.9251f, -0.8907f, -0.6936f, -0.7204f, 166.9463f, -322.5944f) ));
g2.fill(shape);

// The last fill uses 5% of the caller's alpha, so a caller at 0.5 gets 0.025. Nothing restores the
// composite.
g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.050000002f * origAlpha)));

shape = new Rectangle2D.Double(1.5420000553131104, 10.065999984741211, 47.345001220703125, 0.31200000643730164);
g2.setPaint(new Color(0x231F20, false));
g2.fill(shape);
	}
}
	
	public static int getMinWidth() { return 0; }
	public static int getMinHeight() { return 0; }
	public static int getDefaultWidth() { return 50; }
	public static int getDefaultHeight() { return 50; }
	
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
		// There is no validation: zero width or height scales the drawing to nothing, and a null
		// Dimension throws NullPointerException.
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The copy absorbs the translate, clip, scale, hint and the state paintBody leaves, and
		// dispose releases it. The cast fails if the Graphics is not a Graphics2D.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double)width / (double)getDefaultWidth();
		double coef2 = (double)height / (double)getDefaultHeight();
		// Using the smaller ratio keeps the aspect: at 100 by 40, coef is 0.8, giving a 40-by-40
		// drawing inside a 100-wide icon.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, width, height);
		g2.scale(coef, coef);
		paintBody(g2);
		g2.dispose();
	}
}
