/*
 * Draws an 18 by 18 picture of a short dashed horizontal line ending in a filled triangular
 * arrowhead pointing right, as a Flamingo ResizableIcon. paintIcon copies, translates, clips and
 * scales the Graphics and calls paintShape, which draws in the 18-unit design space.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DashedArrowIcon implements ResizableIcon{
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
		// The current transform is queued here and restored at the end, so the offset applied next
		// does not outlast this method.
		t_g2s.offer(g2.getTransform());
		// Shifting by (-16, -34) moves the line to run from (13, 9) to (0, 9) and puts the arrow
		// tip (34, 43.001) at about (18, 9), the right edge.
		g2.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,-16.0f,-34.0f));
		Line2D.Float line = new Line2D.Float(29.0f,43.0f,16.0f,43.0f);
		g2.setPaint(Color.BLACK);
		// The pattern draws one unit and skips two; over the 13-unit line this gives five short
		// dashes.
		g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f,new float[] {1.0f,2.0f,1.0f,2.0f,1.0f,2.0f},0.0f));
		g2.draw(line);
		 
		GeneralPath arrow = new GeneralPath();
		arrow.moveTo(29.0,39.0);
		arrow.lineTo(34.0,43.001);
		arrow.lineTo(29.0,47.0);
		arrow.closePath();
		g2.fill(arrow);
		g2.setTransform((AffineTransform)t_g2s.poll());
	}
	public static int originX() {
		return 0;
		}
	public static int originY() {
		return 0;
		}
	public static int defaultWidth() {
		return 18;
		}
	public static int defaultHeight() {
		return 18;
		}
	int width = defaultWidth();
	int height = defaultHeight();
	public DashedArrowIcon() {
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
		// For 36 by 18 the ratios are 2.0 and 1.0, giving coef 1.0, so the arrow stays 18 pixels
		// and the rest of the box is left empty.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(originX(), originY(), 
				this.width, this.height);
		g2d.scale(coef, coef);
		DashedArrowIcon.paintShape(g2d);
		g2d.dispose();
	}
}
