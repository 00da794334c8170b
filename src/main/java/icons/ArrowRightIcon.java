/*
 * Paints a horizontal line ending in a filled triangle tip on the right, plus one diagonal stroke,
 * as a Flamingo ResizableIcon. The shapes use fixed coordinates in an 18 by 18 design box.
 * paintIcon maps that box onto the current width and height, which start at the defaults and
 * change only through setDimension. The static drawArrowRight can also be called directly with any
 * Graphics2D that the caller has already positioned and scaled.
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
import java.awt.geom.Line2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ArrowRightIcon implements ResizableIcon {
		
	public ArrowRightIcon() {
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
		// Works on a copy so the hint, translation, clip and scale below do not reach the caller's
		// Graphics; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The smaller ratio keeps the square design undistorted. A 36 by 24 icon gives 2.0 and
		// 1.333, so the drawing is 24 by 24 at the left edge. A zero size gives 0, and nothing
		// shows.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		drawArrowRight(g2d);
		g2d.dispose();
	}
	
	public static void drawArrowRight(Graphics2D g2d) {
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
		shape = new Line2D.Float(16.213f,9.0f,1.788f,9.0f);
		g2d.setPaint(new Color(0xa0a0a0));
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(14.0,6.0);
		((GeneralPath) shape).lineTo(18.0,9.0);
		((GeneralPath) shape).lineTo(14.0,12.0);
		((GeneralPath) shape).closePath();
		// The triangle spans x 14 to 18 and y 6 to 12, so its tip meets the right edge of the
		// 18-unit box. The stroke set above stays in effect for the black lines that follow.
		g2d.setPaint(Color.BLACK);
		g2d.fill(shape);
		shape = new Line2D.Float(16.5f,9.0f,1.5f,9.0f);
		g2d.draw(shape);
		shape = new Line2D.Float(8.0f,12.0f,2.0f,6.0f);
		g2d.draw(shape);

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
