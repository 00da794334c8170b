/*
 * Draws a 50 by 50 picture of a gradient-shaded circle with a line leading left from it, as a
 * Flamingo ResizableIcon. paintIcon copies the Graphics, translates, clips and uniformly scales
 * it, then calls paintShape, which paints in the 50-unit design space.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class BubbleIcon implements ResizableIcon{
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
		Ellipse2D.Double circle = new Ellipse2D.Double(25.04399871826172,13.43899917602539,21.916000366210938,21.916000366210938);
		// The gradient transform shifts both end points by (-562, -742), so the gradient runs from
		// about (28.4, 11.9) to (47.9, 43.9) in icon space.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(590.412109375,753.9229125976562),new Point2D.Double(609.8931274414062,785.944580078125),new float[] {0.0232f,0.4557f,1.0f},new Color[] {Color.WHITE,new Color(13104579),new Color(13104579)},MultipleGradientPaint.CycleMethod.NO_CYCLE,MultipleGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,1.0f,-562.0f,-742.0f)));
		g2.fill(circle);
		g2.setPaint(new Color(6251885));
		g2.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2.draw(circle);
		// The circle's centre is at 25.044 + 10.958 = 36.0 across and 13.439 + 10.958 = 24.397
		// down, so this line runs at the centre height from just inside the circle's left edge to
		// x = 0.
		Line2D.Float line = new Line2D.Float(25.691f,24.397f,0.0f,24.397f);
		g2.draw(line);
		// Multiplying by the alpha read above keeps a translucent caller translucent; with an
		// opaque SRC_OVER or any other composite, origAlpha stays 1 and the highlight is drawn at
		// 0.3.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.3f * origAlpha));
		Ellipse2D.Double ellipse = new Ellipse2D.Double(26.947999954223633,15.344999313354492,18.104000091552734,18.104000091552734);
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(591.732421875,756.091796875),new Point2D.Double(607.8264770507812,782.5462036132812),new float[] {0.0232f,1.0f},new Color[] {Color.WHITE,new Color(16777215,true)},MultipleGradientPaint.CycleMethod.NO_CYCLE,MultipleGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,1.0f,-562.0f,-742.0f)));
		g2.fill(ellipse);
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
	public BubbleIcon() {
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
		// The smaller of the two ratios is used so the picture keeps its aspect; for 100 by 60 the
		// ratios are 2.0 and 1.2, so it is drawn 1.2 times larger, 60 units square.
		double coef1 = (double) this.width / 
				(double) defaultWidth();
		double coef2 = (double) this.height / 
				(double) defaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(originX(), originY(), 
				this.width, this.height);
		g2d.scale(coef, coef);
		BubbleIcon.paintShape(g2d);
		g2d.dispose();
	}
}
