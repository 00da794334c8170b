/*
 * Paints a filled circle, a concentric ring and two left-pointing triangle outlines, as a Flamingo
 * ResizableIcon. paintIcon fits the 18 by 18 design box into the current icon size and calls the
 * static drawRewindOutline. drawRewindOutline draws the circles directly in design units and wraps
 * only the triangles in a saved and restored transform.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RewindOutlineIcon implements ResizableIcon {
		
	public RewindOutlineIcon() {
		super();		
	}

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
	public void paintIcon(Component comp, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		drawRewindOutline(g2d);
		g2d.dispose();
	}
	
	public static void drawRewindOutline(Graphics2D g2d) {
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();				
			}
		}
		
		Shape shape = null;
		
		Deque<AffineTransform> transformsStack = new LinkedList<AffineTransform>();

		// The outer circle spans 1 to 17 on both axes. The inner one sits about 2 units inside it,
		// with its top raised slightly to y 2.8.
		shape = new Ellipse2D.Double(1.0,0.99998283386230469,16.0,16.0);
		g2d.setPaint(new Color(0xffb380));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);

		shape = new Ellipse2D.Double(3.0,2.8000001907348633,12.0,12.0);
		g2d.setPaint(new Color(0xffb380));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		// The 1-unit stroke from the outer circle is reused for the inner one.
		g2d.draw(shape);

		transformsStack.offer(g2d.getTransform());
		g2d.transform(
			new AffineTransform(0.31021225f,0.0f,0.0f,0.31021225f,2.2013059f,1.4062332f));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(21.026,31.663);
		((GeneralPath) shape).lineTo(8.588,24.469);
		((GeneralPath) shape).lineTo(21.037,17.294);
		((GeneralPath) shape).closePath();
		// The 2-unit stroke is scaled too, so the outlines come out about 0.62 units wide.
		g2d.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(34.587,31.663);
		((GeneralPath) shape).lineTo(22.148,24.469);
		((GeneralPath) shape).lineTo(34.599,17.294);
		((GeneralPath) shape).closePath();
		g2d.draw(shape);
		// Restoring the transform returns g2d to the transform it was given, though its paint and
		// stroke stay changed.
		g2d.setTransform(transformsStack.poll());

	}

	public static int getMinimumWidth() {
		return 0;
	}

	public static int getMinimumHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 18;
	}

	public static int getDefaultHeight() {
		return 18;
	}

	int width = getDefaultWidth();
	int height = getDefaultHeight();

}
