/*
 * Draws a 50 by 50 map-pin picture, a rounded head narrowing to a point over a short rectangular
 * stem, as a Flamingo ResizableIcon. paintIcon scales a disposable Graphics copy to the requested
 * size and calls paintShape, which uses the 50-unit design space.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class MarkerIcon2 implements ResizableIcon{
	public static void paintShape(Graphics2D g2) { 
		Object  shape = null;
		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
					(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == 
			AlphaComposite.SRC_OVER) {
				 origAlpha = origAlphaComposite.getAlpha();
			}
		}
		LinkedList t_g2s = new LinkedList();
		// The stem spans y 35.8 to 49.8 and is filled before the head, so the head painted later
		// covers the stem's top, which reaches above the point at y 43.588.
		Rectangle2D.Double rect = new Rectangle2D.Double(23.067310333251953,35.799530029296875,6.0,14.0);
		g2.setPaint(new Color(6251885));
		g2.fill(rect);
		GeneralPath path = new GeneralPath(); 
		path.moveTo(40.105,30.531);
		// Four curves trace the rounded head from the right side over the top to the left, then
		// two lines meet at the point (26, 43.588) below the centre.
		path.curveTo(43.103,27.765,44.943,24.125,44.943,20.122);
		path.curveTo(44.943,11.488999,36.462,4.49,26.0,4.49);
		path.curveTo(15.537,4.49,7.0559998,11.489,7.0559998,20.122);
		path.curveTo(7.0559998,24.124,8.894,27.764,11.892,30.529);
		path.lineTo(26.0,43.587997);
		path.lineTo(40.105,30.530998);
		path.closePath();
		g2.setPaint(new Color(15394459));
		g2.fill(path);
		// The path is filled first and stroked second, so the 3-unit outline sits over the fill's
		// edge rather than being half hidden by it.
		g2.setPaint(new Color(6251885));
		g2.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2.draw(path);
	}
	public static int originX() {
		return 0;
		}
	public static int originY() {
		return 0;
		}
	public static int defaultWidth() {
		return 50;
		}
	public static int defaultHeight() {
		return 50;
		}
	int width = defaultWidth();
	int height = defaultHeight();
	public MarkerIcon2() {
	}
	public int getIconHeight() {
		return height;
	}
	public int getIconWidth() {
		return width;
	}
	public void setDimension (Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}
	public void paintIcon (Component comp, Graphics g, int x, int y) { 
		Graphics2D g2d = (Graphics2D) g.create(); 
	// Enable anti-aliasing for shapes rendering
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / 
				(double) defaultWidth();
		double coef2 = (double) this.height / 
				(double) defaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(originX(), originY(), 
				this.width, this.height);
		g2d.scale(coef, coef);
		MarkerIcon2.paintShape(g2d);
		g2d.dispose();
	}
}
