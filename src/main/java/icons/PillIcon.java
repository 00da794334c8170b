/*
 * Draws a 50 by 50 picture of a horizontal capsule with rounded ends, gradient filled and edged
 * with a 3-unit stroke, as a Flamingo ResizableIcon. paintIcon makes a disposable copy of the
 * Graphics, moves, clips and uniformly scales it, then calls paintShape to paint in design units;
 * setDimension only stores the size for the next paint.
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

public class PillIcon implements ResizableIcon{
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
		GeneralPath path = new GeneralPath(); 
		// The top edge runs right to left from x 38.263 to 10.023 through collinear points, then a
		// pair of curves rounds the left end about the centre height 23.851; the bottom edge and
		// right end mirror this.
		path.moveTo(38.263,15.12);
		path.lineTo(27.724,15.12);
		path.lineTo(20.563002,15.12);
		path.lineTo(10.023002,15.12);
		path.curveTo(5.2020016,15.12,1.2940016,19.029,1.2940016,23.851);
		path.curveTo(1.2940016,28.674,5.2020016,32.58,10.023002,32.58);
		path.lineTo(20.563002,32.58);
		path.lineTo(27.726002,32.58);
		path.lineTo(38.265,32.58);
		path.curveTo(43.086,32.58,46.994,28.672,46.994,23.851002);
		path.curveTo(46.993,19.029,43.086,15.12,38.263,15.12);
		path.closePath();
		// Shifted by (-1124, -1484), the gradient runs diagonally from about (1.5, 6.0) to (41.1,
		// 37.2), across the capsule from upper left to lower right.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(1125.5322265625,1489.978515625),new Point2D.Double(1165.0736083984375,1521.23291015625),new float[] {0.0232f,0.4105f,1.0f},new Color[] {Color.WHITE,new Color(13104579),new Color(12447675)},MultipleGradientPaint.CycleMethod.NO_CYCLE,MultipleGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,1.0f,-1124.0f,-1484.0f)));
		g2.fill(path);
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
	public PillIcon() {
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
		// With width 25 and height 50 the ratios are 0.5 and 1.0, so the capsule is drawn at half
		// size, 25 units across.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(originX(), originY(), 
				this.width, this.height);
		g2d.scale(coef, coef);
		PillIcon.paintShape(g2d);
		g2d.dispose();
	}
}
