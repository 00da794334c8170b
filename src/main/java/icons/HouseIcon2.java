/*
 * Draws a 50 by 50 house-like outline, a gable with a notch cut up into its base, filled with a
 * vertical gradient and edged with a 3-unit stroke, as a Flamingo ResizableIcon. paintIcon scales
 * a disposable Graphics copy to the requested size and calls paintShape, which paints in design
 * units.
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
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class HouseIcon2 implements ResizableIcon{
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
		// The path goes up the left wall, over the apex at (25, 3.994) and down the right wall,
		// then back in to (25, 32.48) before closing, so the base is a V rising to the middle.
		GeneralPath path = new GeneralPath(); 
		path.moveTo(4.0,44.006);
		path.lineTo(4.0,20.025);
		path.lineTo(25.0,3.994);
		path.lineTo(46.0,19.893);
		path.lineTo(46.0,44.006);
		path.lineTo(25.0,32.48);
		path.closePath();
		// The transform maps (x, y) to (x - 281, -y - 321), placing the gradient from (25, 0.244)
		// at the top to (25, 37.757), so the shading changes only with height.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(306.0,-321.2441101074219),new Point2D.Double(306.0,-358.756591796875),new float[] {0.0232f,0.4557f,1.0f},new Color[] {Color.WHITE,new Color(13104579),new Color(12447675)},MultipleGradientPaint.CycleMethod.NO_CYCLE,MultipleGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-281.0f,-321.0f)));
		g2.fill(path);
		g2.setPaint(new Color(6251885));
		// The 3-unit stroke is centred on the path, so it covers 1.5 units on each side of the
		// filled edge.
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
	public HouseIcon2() {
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
		HouseIcon2.paintShape(g2d);
		g2d.dispose();
	}
}
