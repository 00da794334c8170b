/*
 * Paints a fixed vector picture as a Flamingo ResizableIcon: a rounded bar with a blue gradient
 * fill, a blue outline, a faint white highlight and a dark horizontal bar. paintContent draws
 * everything in a 50 by 50 coordinate space. paintIcon maps that space onto the size last given to
 * setDimension by translating to the icon position, clipping and scaling uniformly. The only
 * per-instance state is width and height, which start at the defaults and are read by the getters
 * and by paintIcon.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class BatteryIcon implements ResizableIcon {

	public static void paintContent(Graphics2D g2) {
		Shape shape = null;

		// Each translucent layer is scaled by the caller's alpha so that the icon fades as a
		// whole. origAlpha takes the composite's alpha only when it is a SRC_OVER AlphaComposite,
		// and stays 1.0 otherwise.
		float origAlpha = 1.0f;
		Composite origComposite = g2.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		List<Shape> shapes = new LinkedList<Shape>();

		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(48.437, 29.888);
		((GeneralPath) shape).curveTo(48.437, 35.889, 45.305,
				40.758, 39.304, 40.758);
		((GeneralPath) shape).lineTo(10.847, 40.758);
		((GeneralPath) shape).curveTo(4.846, 40.758, 1.5629997, 35.891,
				1.5629997, 29.888);
		((GeneralPath) shape).lineTo(1.5629997, 21.058);
		((GeneralPath) shape).curveTo(1.5629997, 15.056001, 4.845, 10.189,
				10.847, 10.189);
		((GeneralPath) shape).lineTo(39.302002, 10.189);
		((GeneralPath) shape).curveTo(45.302002, 10.189, 48.433002, 15.055,
				48.433002, 21.058);
		((GeneralPath) shape).lineTo(48.433002, 29.888);
		((GeneralPath) shape).lineTo(48.437, 29.888);
		((GeneralPath) shape).closePath();
		// The gradient points are given in another space. The transform maps x to x - 948.5 and y
		// to -y - 993, so the start (960.869, -1013.642) lands near (12.37, 20.64) and the end
		// near (37.97, 30.38), a diagonal across the bar.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(960.8690795898438, -1013.6416015625),
				new Point2D.Double(986.4680786132812, -1023.3820190429688), new float[] { 0.0f, 1.0f }, new Color[] {
						new Color(0x67A8DC), new Color(0x3E86C6) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -948.5f, -993.0f)));
		g2.fill(shape);
		g2.setPaint(new Color(0x1089F7));
		// The 3-unit stroke is centred on the path, so 1.5 units fall outside it. The leftmost
		// point at 1.563 puts the outline's edge near 0.06, still inside the 50-unit box.
		g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g2.draw(shape);

		// The highlight is drawn at 40 percent of the starting alpha, e.g. 0.4 when the caller
		// used 1.0 and 0.2 when it used 0.5.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(0.4f * origAlpha)));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(47.042, 29.638);
		((GeneralPath) shape).curveTo(47.042, 35.101, 44.098,
				39.531, 38.452, 39.531);
		((GeneralPath) shape).lineTo(11.689, 39.531);
		((GeneralPath) shape).curveTo(6.044, 39.531, 2.9580002, 35.100998,
				2.9580002, 29.637999);
		((GeneralPath) shape).lineTo(2.9580002, 21.602999);
		((GeneralPath) shape).curveTo(2.9580002, 16.141998, 6.044, 11.713999,
				11.689, 11.713999);
		((GeneralPath) shape).lineTo(38.452, 11.713999);
		((GeneralPath) shape).curveTo(44.098, 11.713999, 47.042, 16.142998,
				47.042, 21.602999);
		((GeneralPath) shape).lineTo(47.042, 29.638);
		((GeneralPath) shape).closePath();
		// Uses the same flip transform as the body fill. The fade goes from opaque white to white
		// with alpha 0, because Color(0xFFFFFF, true) reads the top byte as alpha.
		g2.setPaint(new LinearGradientPaint(new Point2D.Double(950.400390625, -1009.80859375),
				new Point2D.Double(974.37109375, -1018.9293823242188), new float[] { 0.0f, 1.0f }, new Color[] {
						Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -948.5f, -993.0f)));
		g2.fill(shape);

		// Restores the starting alpha for the bar, but as a SRC_OVER composite, so the Graphics is
		// left with SRC_OVER at origAlpha whatever rule it began with.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				(1.0f * origAlpha)));
		// The bar spans x 11.832 to 39.675 and y 19.243 to 22.499, inside the highlight's area.
		Rectangle2D.Double rect = new java.awt.geom.Rectangle2D.Double(11.831999778747559,
				19.243000030517578, 27.843000411987305, 3.25600004196167);
		g2.setPaint(new Color(0x47423B));
		g2.fill(rect);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	int width;
	int height;

	public BatteryIcon() {
		this.width = getDefaultWidth();
		this.height = getDefaultHeight();
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	/**
	 * Returns the requested width, not the painted extent, which can be narrower when the height
	 * limits the scale.
	 */
	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * Stores the size as given, with no checks. A null Dimension throws NullPointerException, and
	 * a zero or negative side gives paintIcon an empty clip, so nothing shows.
	 */
	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy so that the translate, clip, scale, hint and composite changes never
		// reach the caller's Graphics; dispose releases the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The smaller ratio keeps the square drawing undistorted. For example, a 100 by 60 size
		// gives 2.0 and 1.2, so the content is drawn 60 by 60 and the rest of the width stays
		// empty.
		double coef = Math.min(coef1, coef2);
		// The clip is set before scaling, so it is measured in the requested pixel size rather
		// than in the 50-unit content space.
		g2.clipRect(0, 0, this.width, this.height);
		g2.scale(coef, coef);
		paintContent(g2);
		g2.dispose();
	}
}
