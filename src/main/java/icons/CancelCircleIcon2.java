/*
 * Paints a filled circle with a smaller concentric ring and a bold X in its centre, as a Flamingo
 * ResizableIcon. paintIcon fits the 18 by 18 design box into the current size and hands a scaled
 * copy of the Graphics to the static drawCancelCircle. drawCancelCircle can also be used directly
 * on any Graphics2D. The width and height fields begin at the defaults and are replaced only by
 * setDimension.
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
import java.awt.geom.Line2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class CancelCircleIcon2 implements ResizableIcon {
		
	public CancelCircleIcon2() {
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
		// Scaling by the smaller ratio keeps the circles round. With an 18 by 36 icon the ratio is
		// 1.0, and the lower half stays empty.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		drawCancelCircle(g2d);
		g2d.dispose();
	}
	
	public static void drawCancelCircle(Graphics2D g2d) {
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

		// The upward shift of 1034.3622 cancels the ellipse's y origin of 1035.3622, so the outer
		// circle lands at 1 to 17 on both axes.
		g2d.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,-1034.3622f));
		shape = new Ellipse2D.Double(1.0,1035.3621826171875,16.0,16.0);
		g2d.setPaint(new Color(0xffb380));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		// Restoring the saved transform before the next shapes keeps the shift from moving them
		// too.
		g2d.setTransform(transformsStack.poll());
		shape = new Ellipse2D.Double(3.0,3.0,12.0,12.0);
		g2d.setPaint(new Color(0xffb380));
		g2d.fill(shape);
		g2d.setPaint(Color.BLACK);
		g2d.draw(shape);
		shape = new Line2D.Float(6.0f, 6.0f, 12.0f, 12.0f);
		// The X is drawn twice: first 3 units wide in black, then 1 unit wide and shorter in the
		// circle colour on top. This leaves a black outline around a coloured core, so the order
		// of the two passes matters.
		g2d.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		shape = new Line2D.Float(6.0f, 12.0f, 12.0f, 6.0f);
		g2d.draw(shape);
		shape = new Line2D.Float(7.0f, 7.0f, 11.0f, 11.0f);
		g2d.setPaint(new Color(0xffb380));
		g2d.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2d.draw(shape);
		shape = new Line2D.Float(7.0f, 11.0f, 11.0f, 7.0f);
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
