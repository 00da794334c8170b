/*
 * Paints a filled square rotated 45 degrees into a diamond, with four crossing lines over its
 * centre, as a Flamingo ResizableIcon. paintIcon scales the 18 by 18 design box to the icon's
 * current size and calls the static drawCrossedDiamond. drawCrossedDiamond saves the Graphics2D
 * transform before each group of shapes and restores it afterwards, so the groups are positioned
 * independently.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CrossedDiamondIcon implements ResizableIcon {
		
	public CrossedDiamondIcon() {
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
		drawCrossedDiamond(g2d);
		g2d.dispose();
	}
	
	public static void drawCrossedDiamond(Graphics2D g2d) {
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

		// The matrix is a 45 degree rotation about the origin. The 11.3137-unit square has a
		// 16-unit diagonal, and its corner (7.19, -5.68) maps to about (9.10, 1.07), so the
		// diamond runs from y 1.07 to 17.07.
		g2d.transform(new AffineTransform(0.70710677f,0.70710677f,-0.70710677f,0.70710677f,0.0f,0.0f));
		shape = new Rectangle2D.Double(7.188608169555664,-5.682563304901123,11.31371784210205,
				11.313700675964355);
		g2d.setPaint(new Color(0xff7f2a));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		// Poll returns the transform saved just before the rotation, so the cross below is not
		// rotated.
		g2d.setTransform(transformsStack.poll());

		transformsStack.offer(g2d.getTransform());
		// The shift of -14 moves the cross's y values near 23.06 to about 9.06, centring all four
		// lines on (9.06, 9.06). The horizontal and vertical lines are 10 units long, and the
		// diagonals cover 6 units on each axis.
		g2d.transform(
			new AffineTransform(1.0f,0.0f,
				0.0f,1.0f,
				0.0f,-14.0f));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(4.05974,23.064936);
		((GeneralPath) shape).lineTo(14.05974,23.064936);
		// The black paint and 1-unit stroke set for the diamond outline stay in effect here.
		g2d.draw(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.05974,28.064936);
		((GeneralPath) shape).lineTo(9.05974,18.064936);
		g2d.draw(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(6.05974,20.064936);
		((GeneralPath) shape).lineTo(12.05974,26.064936);
		g2d.draw(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(6.05974,26.064936);
		((GeneralPath) shape).lineTo(12.05974,20.064936);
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
