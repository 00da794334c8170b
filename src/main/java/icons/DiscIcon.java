/*
 * Draws a 50 by 50 picture of a dark filled circle with a thin outline and a soft white sheen
 * fading from its upper left, as a Flamingo ResizableIcon. paintIcon works on a disposable copy of
 * the Graphics, positions, clips and scales it, and calls paintShape, whose coordinates assume the
 * 50-unit design size.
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
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DiscIcon implements ResizableIcon{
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
		Ellipse2D.Double circleLine = new Ellipse2D.Double(1.4050006866455078,1.5930004119873047,45.81399917602539,45.81399917602539);
		g2.setPaint(new Color(65793));
		g2.fill(circleLine);
		g2.setPaint(new Color(3092788));
		g2.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g2.draw(circleLine);
		// The sheen is drawn at 0.3 times the caller's SRC_OVER alpha, so a translucent caller
		// gets a fainter sheen; this composite stays only on the copy made in paintIcon, which is
		// disposed after painting.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.3f * origAlpha));
		Ellipse2D.Double circle = new Ellipse2D.Double(1.4050006866455078,1.5930004119873047,45.81399917602539,45.81399917602539);
		// After the (-562, -742) shift the gradient runs from about (11.3, 11.5) to (36.2, 36.4);
		// with NO_CYCLE, points past the end take the transparent end colour, so the lower right
		// of the disc gets no sheen.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(573.2938842773438,753.4805297851562),new Point2D.Double(598.2374877929688,778.4240112304688),new float[] {0.0f,1.0f},new Color[] {Color.WHITE,new Color(16777215,true)},MultipleGradientPaint.CycleMethod.NO_CYCLE,MultipleGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,1.0f,-562.0f,-742.0f)));
		g2.fill(circle);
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
	public DiscIcon() {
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
		// The clip is set before scaling, so it is measured in pixels and keeps all output inside
		// width by height at (x, y).
		g2d.clipRect(originX(), originY(), 
				this.width, this.height);
		g2d.scale(coef, coef);
		DiscIcon.paintShape(g2d);
		g2d.dispose();
	}
}
