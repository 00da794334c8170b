/*
 * Paints a filled circle with two solid left-pointing triangles across its middle, as a Flamingo
 * ResizableIcon. paintIcon fits the 18 by 18 design box into the current icon size and hands a
 * scaled copy of the Graphics to the static drawRewindFilled. drawRewindFilled saves and restores
 * the transform around each of its two groups of shapes.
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

public class RewindFilledIcon implements ResizableIcon {
		
	public RewindFilledIcon() {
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
		// Taking the smaller ratio keeps the circle round when width and height differ.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		drawRewindFilled(g2d);
		// Disposing the copy releases it without touching the caller's Graphics.
		g2d.dispose();
	}
	
	public static void drawRewindFilled(Graphics2D g2d) {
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

		// The -1034.3622 shift cancels the ellipse's y origin, so the circle spans 1 to 17 on both
		// axes.
		g2d.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,-1034.3622f));
		shape = new Ellipse2D.Double(1.0,1035.3621826171875,16.0,16.0);
		g2d.setPaint(new Color(0xf27d78));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		g2d.setTransform(transformsStack.poll());

		transformsStack.offer(g2d.getTransform());
		// Non-uniform scale, then shift. The first triangle's points (22.456, 17.279), (10,
		// 24.458) and (22.445, 31.654) map to about (8.48, 5.50), (3.22, 9.00) and (8.48, 12.50).
		// The second triangle lands about 5.74 units further right.
		g2d.transform(new AffineTransform(0.422703f,0.0f,0.0f,0.4869565f,-1.0080299f,-2.9141216f));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(22.456,17.279);
		((GeneralPath) shape).lineTo(22.445,31.654);
		((GeneralPath) shape).lineTo(10.0,24.458);
		((GeneralPath) shape).closePath();
		// Filled with black, the paint left over from the circle outline.
		g2d.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(36.023,17.279);
		((GeneralPath) shape).lineTo(36.01,31.654);
		((GeneralPath) shape).lineTo(23.569,24.458);
		((GeneralPath) shape).closePath();
		g2d.fill(shape);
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
