/*
 * Paints a fixed 50-by-50-unit drawing, scaled to whatever size the icon is given: a filled
 * outline with a cut lower-right corner, a solid header band, and edge strips that fade to
 * transparent. paintIcon prepares a copy of the caller's Graphics by moving its origin, clipping
 * it and scaling it uniformly, then hands it to paintBody, which fills the shapes back to front.
 * width and height are the only instance state; setDimension writes them and the next paintIcon
 * reads them.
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

public class GradientShapeIcon implements ResizableIcon {
	
	/**
	 * Static and stateless. It leaves the given context's paint, stroke and composite changed, so
	 * a direct caller should pass a copy, as paintIcon does. Later shapes cover earlier ones
	 * wherever they overlap.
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

shape = new Rectangle2D.Double(1.5640000104904175, 43.09000015258789, 47.22600173950195, 1.75);
// Both stops share one RGB, and Color(0x231F20, true) takes its alpha from the zero top byte, so
// the fade ends fully transparent. The transform maps (x, y) to (x+4, 44-y): the start (21.18,
// 3.28) lands at (25.18, 40.71) and the end at (25.18, 44.97).
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(21.177200317382812, 3.2846999168395996), new java.awt.geom.Point2D.Double(21.177200317382812, -0.9653000235557556), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, 4, 44) ));
g2.fill(shape);

shape = new Rectangle2D.Double(47.5620002746582, 4.888000011444092, 1.75, 39.10200119018555);
// Here x' = -y - 15.08 and y' = -x - 584.0034, which turns the fade horizontal. It runs from about
// x 45.19 to x 49.44 across the right strip.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-608.44189453125, -60.26810073852539), new java.awt.geom.Point2D.Double(-608.44189453125, -64.51809692382812), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, -1.0f, 0.0f, -15.08f, -584.0034f) ));
g2.fill(shape);

shape = new Rectangle2D.Double(31.20599937438965, 32.9900016784668, 17.583999633789062, 11.206999778747559);
g2.setPaint(new Color(0x9ECB3B, false));
g2.fill(shape);

shape = new Rectangle2D.Double(0.6890000104904175, 4.810999870300293, 1.75, 39.34600067138672);
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-57.340301513671875, 637.853515625), new java.awt.geom.Point2D.Double(-57.340301513671875, 633.603515625), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, 1.0f, 0.0f, -633.0391f, 81.8257f) ));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(2.457, 5.934);
((GeneralPath) shape).lineTo(47.922, 5.934);
((GeneralPath) shape).lineTo(47.922, 35.281);
((GeneralPath) shape).lineTo(44.247, 38.947);
((GeneralPath) shape).lineTo(39.83, 43.188);
((GeneralPath) shape).lineTo(2.457, 43.188);
((GeneralPath) shape).closePath();
g2.setPaint(new Color(0xCBFF5A, false));
g2.fill(shape);
// Stroking with 2 units in the fill colour widens the body by 1 unit on each side; for example,
// the left edge at 2.457 reaches 1.457.
g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
g2.draw(shape);


shape = new Rectangle2D.Double(1.5399999618530273, 9.281000137329102, 47.27399826049805, 1.75);
// With the first stop at 0.3994, the colour stays opaque for the first 40% of the run. Mapped as
// above, the run covers y 6.91 to 11.16, so it is opaque until about y 8.60 over a strip that
// spans y 9.28 to 11.03.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(21.177200317382812, 37.09379959106445), new java.awt.geom.Point2D.Double(21.177200317382812, 32.84379959106445), new float[] { 0.3994f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, 4, 44) ));
g2.fill(shape);

// Drawn after the shadow strip so that it hides the strip above y 10.16.
shape = new Rectangle2D.Double(1.5399999618530273, 4.822999954223633, 47.27399826049805, 5.333000183105469);
g2.setPaint(new Color(0x9ECB3B, false));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(48.771, 37.825);
((GeneralPath) shape).lineTo(42.527, 44.127);
((GeneralPath) shape).lineTo(40.277, 44.197);
((GeneralPath) shape).lineTo(48.79, 35.859);
((GeneralPath) shape).closePath();
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(-264.51708984375, -173.4351043701172), new java.awt.geom.Point2D.Double(-264.51708984375, -177.34829711914062), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.9251f, -0.8907f, -0.6936f, -0.7204f, 166.9463f, -322.5944f) ));
g2.fill(shape);

// Every later fill uses 5% of the caller's alpha, e.g. 0.025 under a 0.5 caller. Nothing restores
// the composite afterwards.
g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (0.050000002f * origAlpha)));

shape = new Rectangle2D.Double(1.5169999599456787, 10.156000137329102, 47.34400177001953, 0.31200000643730164);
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

	/**
	 * There is no check: a zero size scales the drawing to nothing, and a null Dimension throws
	 * NullPointerException.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double)width / (double)getDefaultWidth();
		double coef2 = (double)height / (double)getDefaultHeight();
		// Taking the smaller ratio keeps the aspect. For 100 by 40, coef is min(2.0, 0.8) = 0.8,
		// so the drawing is 40 by 40 at the top left while getIconWidth still reports 100.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, width, height);
		g2.scale(coef, coef);
		paintBody(g2);
		g2.dispose();
	}
}
