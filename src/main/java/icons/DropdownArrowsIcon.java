/*
 * Paints a filled circle holding two small left-pointing triangle outlines side by side, as a
 * Flamingo ResizableIcon. paintIcon scales the 18 by 18 design box to the icon's size and calls
 * the static drawDropdownArrows. drawDropdownArrows pushes the current transform before each group
 * and polls it back afterwards. Without that restore, each transform would compose with the
 * previous one and move the second triangle away from its place.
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

public class DropdownArrowsIcon implements ResizableIcon {
		
	public DropdownArrowsIcon() {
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
		drawDropdownArrows(g2d);
		g2d.dispose();
	}
	
	public static void drawDropdownArrows(Graphics2D g2d) {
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
		transformsStack.offer(g2d.getTransform());

		// The shift of -1034.3622 cancels the ellipse's y origin, placing the circle at 1 to 17 on
		// both axes.
		g2d.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,-1034.3622f));
		shape = new Ellipse2D.Double(1.0,1035.3621826171875,16.0,16.0);
		g2d.setPaint(new Color(0x97e163));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		g2d.setTransform(transformsStack.poll());

		transformsStack.offer(g2d.getTransform());
		g2d.transform(
				new AffineTransform(0.0f,-0.9926833f,1.0852759f,0.0f,17.882433f,4.6086383f));
			shape = new GeneralPath();
			((GeneralPath) shape).moveTo(-2.1779344,-4.3474574);
			((GeneralPath) shape).lineTo(-6.6695232,-4.3474574);
			((GeneralPath) shape).lineTo(-4.423729,-8.2372875);
			((GeneralPath) shape).closePath();
			// Half-unit stroke, itself scaled by the matrix; it and the black paint stay set for
			// the second triangle.
			g2d.setStroke(new BasicStroke(0.5f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
			g2d.draw(shape);
			g2d.setTransform(transformsStack.poll());

			transformsStack.offer(g2d.getTransform());
			g2d.transform(
				new AffineTransform(0.0f,-0.9926833f,1.0852759f,0.0f,13.290484f,4.6086383f));
			shape = new GeneralPath();
			((GeneralPath) shape).moveTo(-2.1779344,-4.3474574);
			((GeneralPath) shape).lineTo(-6.6695232,-4.3474574);
			((GeneralPath) shape).lineTo(-4.423729,-8.2372875);
			((GeneralPath) shape).closePath();
			g2d.draw(shape);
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
