/*
 * Draws a 50-by-50-unit outline with a cut lower-right corner, a folded-corner triangle, a solid
 * header band and edges that fade to transparent, scaled to the icon's current size. paintIcon
 * sets the origin, clip and a uniform scale on a copy of the caller's Graphics, then calls
 * paintBody, which paints each shape in sequence so that later shapes overlay earlier ones.
 * setDimension stores the width and height that the next paintIcon scales to.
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

public class OutlineShapeIcon implements ResizableIcon {
	
	/**
	 * Static, with no instance state. It changes the paint, stroke and composite of the context it
	 * gets, so it should receive a copy, as paintIcon passes it.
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
// Because the transform is the identity, the points are user coordinates. Both stops share one
// RGB, and the second has a zero alpha byte, so the fade runs from opaque at y 40.71 to
// transparent at y 44.96, just past the strip's lower edge at 44.84.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(25.176799774169922, 40.71480178833008), new java.awt.geom.Point2D.Double(25.176799774169922, 44.96480178833008), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform() ));
g2.fill(shape);

shape = new Rectangle2D.Double(47.5620002746582, 4.888000011444092, 1.75, 39.10200119018555);
// The mapping is x' = y + 30.92 and y' = -x + 71.9966, so the start (47.56, 14.27) lands at
// (45.19, 24.44). The fade then runs right to x 49.44 across this strip.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(47.55659866333008, 14.26710033416748), new java.awt.geom.Point2D.Double(47.55659866333008, 18.517099380493164), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, -1.0f, 1.0f, 0.0f, 30.92f, 71.9966f) ));
g2.fill(shape);

// Filled before the body so that only the corner the body cuts away stays showing. It uses the
// same fill as the header band.
shape = new Rectangle2D.Double(31.20599937438965, 32.9900016784668, 17.583999633789062, 11.206999778747559);
g2.setPaint(new Color(0xF6921E, false));
g2.fill(shape);

shape = new Rectangle2D.Double(0.6890000104904175, 4.810999870300293, 1.75, 39.34600067138672);
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(36.65719985961914, 58.14649963378906), new java.awt.geom.Point2D.Double(36.65719985961914, 62.39649963378906), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.0f, 1.0f, -1.0f, 0.0f, 62.9609f, -12.1743f) ));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(2.457, 5.934);
((GeneralPath) shape).lineTo(47.922, 5.934);
((GeneralPath) shape).lineTo(47.922, 35.281);
((GeneralPath) shape).lineTo(44.247, 38.947);
((GeneralPath) shape).lineTo(39.83, 43.188);
((GeneralPath) shape).lineTo(2.457, 43.188);
((GeneralPath) shape).closePath();
g2.setPaint(new Color(0xFAAF40, false));
g2.fill(shape);
// This 2-unit stroke pushes the outline 1 unit beyond the path on every side. It stays set on g2
// for the triangle below.
g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4));
g2.draw(shape);


// No setPaint or setStroke comes before this triangle, so it is filled and outlined with the
// body's fill and 2-unit stroke set above. Moving those calls would change its look.
shape = new GeneralPath();
((GeneralPath) shape).moveTo(46.264, 34.396);
((GeneralPath) shape).lineTo(38.639, 34.396);
((GeneralPath) shape).lineTo(38.567, 41.751);
((GeneralPath) shape).closePath();
g2.fill(shape);
g2.draw(shape);

shape = new Rectangle2D.Double(1.5169999599456787, 9.281000137329102, 47.345001220703125, 1.75);
// The colour is opaque from y 6.91 to about 8.51 (0.3773 of the 4.25 run), then fades to
// transparent at 11.16. The strip it covers spans y 9.28 to 11.03.
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(25.18899917602539, 6.906199932098389), new java.awt.geom.Point2D.Double(25.18899917602539, 11.156200408935547), new float[] { 0.3773f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform() ));
g2.fill(shape);

shape = new Rectangle2D.Double(1.5169999599456787, 4.822999954223633, 47.34400177001953, 5.333000183105469);
g2.setPaint(new Color(0xF6921E, false));
g2.fill(shape);

shape = new GeneralPath();
((GeneralPath) shape).moveTo(48.771, 37.825);
((GeneralPath) shape).lineTo(42.528, 44.127);
((GeneralPath) shape).lineTo(40.278, 44.197);
((GeneralPath) shape).lineTo(48.79, 35.86);
((GeneralPath) shape).closePath();
g2.setPaint(new LinearGradientPaint(new java.awt.geom.Point2D.Double(54.1338005065918, 38.700199127197266), new java.awt.geom.Point2D.Double(54.1338005065918, 42.61579895019531), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x231F20, false),new Color(0x231F20, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(0.9251f, -0.8907f, 0.6936f, 0.7204f, -34.386f, 58.2879f) ));
g2.fill(shape);

// The thin line after this point is drawn at 5% of the caller's alpha, e.g. 0.025 when the caller
// uses 0.5. The composite is left set.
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

	@Override
	public void setDimension(Dimension newDimension) {
		// The values are taken unchecked: zero gives a scale of 0 and an invisible drawing, and a
		// null Dimension throws NullPointerException.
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
		// The smaller ratio keeps the shape square. For 30 by 60, the ratios are 0.6 and 1.2, so
		// coef is 0.6 and the drawing fills 30 by 30 at the top.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, width, height);
		g2.scale(coef, coef);
		paintBody(g2);
		g2.dispose();
	}
}
