/*
 * Paints a small radio button as a Flamingo ResizableIcon at an 18 by 18 default size: an outer
 * black ring and a near-black inner disc with a white sheen. paintContent draws in that space, and
 * paintIcon scales it uniformly to the size given to setDimension.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RadioButtonIcon implements ResizableIcon {

	public static void paintContent(Graphics2D g2) {
		Shape shape = null;

		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		List<Shape> shapes = new LinkedList<Shape>();

		// The disc is 12 units wide at (3, 3), so it is centred at (9, 9), like the 16-unit outer
		// ring at (1, 1).
		shape = new Ellipse2D.Double(3.0, 3.0, 12.0, 12.0);
		g2.setPaint(new Color(0x010101));
		g2.fill(shape);
		g2.setPaint(Color.BLACK);
		// A 1-unit stroke puts half a unit on each side of the path, so the outer ring covers 0.5
		// to 17.5 and stays inside the 18-unit box.
		g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(shape);
		g2.draw(new Ellipse2D.Double(1.0, 1.0, 16.0, 16.0));

		shape = new Ellipse2D.Double(3.0, 3.0, 12.0, 12.0);
		// The identity transform leaves the points in icon space. The gradient runs from x 2.5 to
		// 15.5, just beyond the disc's span of 3 to 15, fading from white with alpha 0x4C (76 of
		// 255) to fully transparent white.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(2.5, 9.0),
				new Point2D.Double(15.5, 9.0), new float[] { 0.0f, 1.0f },
				new Color[] { new Color(0x4CFFFFFF, true),
						new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB,
						new AffineTransform()));
		g2.fill(shape);
		// The disc outline is drawn again after the sheen, so its edge stays solid black on top.
		g2.setPaint(Color.BLACK);
		g2.draw(shape);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 18;
	}

	public static int getDefaultHeight() {
		return 18;
	}

	int width;
	int height;

	public RadioButtonIcon() {
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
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
	public void paintIcon(Component component, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// For example, 36 by 24 gives 2.0 and 1.333, so the 18-unit drawing becomes 24 by 24.
		double coef = Math.min(coef1, coef2);
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintContent(g2);
		g2.dispose();
	}
}
