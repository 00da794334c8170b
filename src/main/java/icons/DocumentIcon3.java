/*
 * Draws a fixed vector picture of a page with a folded corner and four chevron marks as a Swing
 * icon that can be resized. paintIcon copies the caller's Graphics, shifts and scales it, and then
 * hands it to the static paintDocument, which paints every shape in a 40 by 60 design space. The
 * width and height fields start at that default size, and setDimension overwrites them. The scale
 * keeps the default aspect ratio.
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

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * The icon's size lives in the two instance fields, while the drawing itself is static and needs
 * no instance state.
 */
public class DocumentIcon3 implements ResizableIcon {

	/**
	 * Paints straight onto g in design units and changes its paint, stroke and composite without
	 * putting them back, so callers that pass their own Graphics2D should pass a copy.
	 */
	public static void paintDocument(Graphics2D g) {

		Shape clip = null;
		// The caller's opacity is read only from a SRC_OVER AlphaComposite; with any other
		// composite it stays 1.0, so each later layer's alpha is multiplied by this value.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		LinkedList<Shape> shapeStack = new LinkedList<Shape>();

		GeneralPath path = new GeneralPath();
		g.setPaint(new Color(0x141515));
		g.fill(path);
		// The backing rectangle is painted at 21% of the caller's opacity, for example 0.21 * 0.5
		// = 0.105 under a half-transparent composite.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.21f * origAlpha));

		// rect 
		Rectangle2D.Double rect = new Rectangle2D.Double(3.9660000801086426, 4.599999904632568, 35.159000396728516,
				48.87799835205078);
		// Filling before stroking keeps the 1-unit outline on top of the fill.
		g.setPaint(new Color(0x9C9C9C));
		g.fill(rect);
		g.setPaint(new Color(0x515961));
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(rect);
		// Resets the opacity to full before the page is painted, or the page would inherit the
		// 0.21 factor.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// path 
		path = new GeneralPath();
		// Page outline, with its top-right corner cut between (28.716, 6.521) and (36.857,
		// 16.564).
		path.moveTo(1.417, 6.521);
		path.lineTo(28.716, 6.521);
		path.lineTo(36.857, 16.564);
		path.lineTo(36.857, 55.398);
		path.lineTo(1.417, 55.398);
		path.closePath();
		g.setPaint(new Color(0xF7F7F7));
		g.fill(path);
		g.setPaint(new Color(0xB6A404));
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path);

		// path 
		path = new GeneralPath();
		// Inner page, inset from the outline, which gets the gradient face.
		path.moveTo(3.171, 8.001);
		path.lineTo(26.541, 8.001);
		path.lineTo(35.454, 19.156);
		path.lineTo(35.454, 53.934);
		path.lineTo(3.171, 53.934);
		path.closePath();
		// The transform maps (x, y) to (x - 286, -y - 306), so the gradient runs across from
		// (3.17, 30.97) to (35.45, 30.97) and spans the inner page's x range of 3.171 to 35.454.
		g.setPaint(
				new LinearGradientPaint(new Point2D.Double(289.1708984375, -336.96728515625), new Point2D.Double(321.4541015625, -336.96728515625),
						new float[] { 0f, 1f }, new Color[] { new Color(0xEBDB66), new Color(0xF2EAB0) },
						MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB,
						new AffineTransform(1f, 0f, 0f, -1f, -286f, -306f)));

		g.fill(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));

		// path 
		path = new GeneralPath();
		// Thin strip below the fold, drawn at half opacity as a shadow.
		path.moveTo(23.521, 8.014);
		path.lineTo(35.454, 21.39);
		path.lineTo(35.454, 18.67);
		path.lineTo(26.189, 8.014);
		path.closePath();
		// The stops end at 0.7826 and the gradient uses NO_CYCLE, so the fully transparent color
		// fills the rest of the gradient's length.
		g.setPaint(
				new LinearGradientPaint(new Point2D.Double(322.9862976074219, -315.1073913574219), new Point2D.Double(313.8641052246094, -321.9139099121094),
						new float[] { 0f, 0.7826f }, new Color[] { Color.BLACK, new Color(0x000000, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -286f, -306f)));

		g.fill(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// rect 
		rect = new Rectangle2D.Double(27.520999908447266, 17.392000198364258, 8.47599983215332, 1.3650000095367432);
		// Mapped points run from y 21.74 up to 16.69, so the gradient passes vertically over this
		// rectangle at y 17.39 to 18.76.
		g.setPaint(
				new LinearGradientPaint(new Point2D.Double(317.7597961425781, -327.7421875), new Point2D.Double(317.7597961425781, -322.69049072265625),
						new float[] { 0f, 0.7826f }, new Color[] { Color.BLACK, new Color(0x000000, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -286f, -306f)));

		g.fill(rect);

		// path 
		path = new GeneralPath();
		// This path is never closed; fill closes it implicitly, while draw strokes only its two
		// open edges.
		path.moveTo(27.943, 7.012);
		path.lineTo(27.943, 17.791);
		path.lineTo(36.366, 17.791);
		g.setPaint(new Color(0xF7F7F7));
		g.fill(path);
		g.setPaint(new Color(0xB6A404));
		// Still uses the 2.0 stroke set for the page outline, because no stroke is set in between.
		g.draw(path);

		// path 
		path = new GeneralPath();
		// Fold triangle, with a smaller lighter triangle at 131 inset inside it.
		path.moveTo(28.75, 17.058);
		path.lineTo(28.75, 7.745);
		path.lineTo(36.366, 17.058);
		path.closePath();
		g.setPaint(new Color(0xE2CC30));
		g.fill(path);

		// path 
		path = new GeneralPath();
		path.moveTo(29.262, 16.468);
		path.lineTo(29.262, 9.392);
		path.lineTo(35.049, 16.468);
		path.closePath();
		g.setPaint(new Color(0xF1E58F));
		g.fill(path);

		// path 
		path = new GeneralPath();
		// Right-pointing chevron, with its tip at x 35.414; the lower chevrons at 220 and 260
		// repeat the same shapes at a smaller size.
		path.moveTo(27.9, 30.494);
		path.lineTo(32.536, 27.819);
		path.lineTo(27.9, 25.143);
		path.lineTo(26.146, 24.129);
		path.lineTo(26.146, 22.465);
		path.lineTo(30.779, 25.143);
		path.lineTo(35.414, 27.819);
		path.lineTo(30.779, 30.494);
		path.lineTo(26.146, 33.169);
		path.lineTo(26.146, 31.508);
		path.closePath();
		g.setPaint(new Color(0x952CE6));
		g.fill(path);
		g.setPaint(new Color(0x737373));
		// This 0.25 stroke stays in effect for the outlines of all the chevrons that follow.
		g.setStroke(new BasicStroke(0.25f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path);
		// Each chevron is painted a second time with the same geometry at half opacity as a fading
		// highlight, and the opacity is then reset to full.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));

		// path highlight
		path = new GeneralPath();
		path.moveTo(27.9, 30.494);
		path.lineTo(32.536, 27.819);
		path.lineTo(27.9, 25.143);
		path.lineTo(26.146, 24.129);
		path.lineTo(26.146, 22.465);
		path.lineTo(30.779, 25.143);
		path.lineTo(35.414, 27.819);
		path.lineTo(30.779, 30.494);
		path.lineTo(26.146, 33.169);
		path.lineTo(26.146, 31.508);
		path.closePath();
		// After mapping, the highlight fades from white at y 23.12 to transparent at y 32.15,
		// which covers the chevron's range of 22.465 to 33.169.
		g.setPaint(
				new LinearGradientPaint(new Point2D.Double(316.779296875, -329.1191101074219), new Point2D.Double(316.779296875, -338.15020751953125),
						new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -286f, -306f)));

		g.fill(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// path 
		path = new GeneralPath();
		// Left-pointing chevron, the mirror image of the right one across the page.
		path.moveTo(13.101, 31.508);
		path.lineTo(13.101, 33.169);
		path.lineTo(8.466, 30.494);
		path.lineTo(3.833, 27.819);
		path.lineTo(8.466, 25.143);
		path.lineTo(13.101, 22.465);
		path.lineTo(13.101, 24.129);
		path.lineTo(11.345, 25.143);
		path.lineTo(6.711, 27.819);
		path.lineTo(11.345, 30.494);
		path.closePath();
		g.setPaint(new Color(0x952CE6));
		g.fill(path);
		g.setPaint(new Color(0x737373));
		g.draw(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));

		// path highlight
		path = new GeneralPath();
		path.moveTo(13.101, 31.508);
		path.lineTo(13.101, 33.169);
		path.lineTo(8.466, 30.494);
		path.lineTo(3.833, 27.819);
		path.lineTo(8.466, 25.143);
		path.lineTo(13.101, 22.465);
		path.lineTo(13.101, 24.129);
		path.lineTo(11.345, 25.143);
		path.lineTo(6.711, 27.819);
		path.lineTo(11.345, 30.494);
		path.closePath();
		// This transform also negates x, mapping x to -x - 117.0381, so (-125.5054, -307.12) lands
		// at (8.467, 23.12), matching the left chevron's position.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(-125.50540161132812, -307.1200866699219), new Point2D.Double(-125.50540161132812, -316.15069580078125),
				new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1f, 0f, 0f, -1f, -117.0381f, -284f)));

		g.fill(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// path 
		path = new GeneralPath();
		path.moveTo(28.096, 43.791);
		path.lineTo(31.787, 41.66);
		path.lineTo(28.096, 39.527);
		path.lineTo(26.697, 38.721);
		path.lineTo(26.697, 37.396);
		path.lineTo(30.389, 39.527);
		path.lineTo(34.079, 41.66);
		path.lineTo(30.389, 43.791);
		path.lineTo(26.697, 45.92);
		path.lineTo(26.697, 44.598);
		path.closePath();
		g.setPaint(new Color(0x952CE6));
		g.fill(path);
		g.setPaint(new Color(0x737373));
		g.draw(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));

		// path highlight
		path = new GeneralPath();
		path.moveTo(28.096, 43.791);
		path.lineTo(31.787, 41.66);
		path.lineTo(28.096, 39.527);
		path.lineTo(26.697, 38.721);
		path.lineTo(26.697, 37.396);
		path.lineTo(30.389, 39.527);
		path.lineTo(34.079, 41.66);
		path.lineTo(30.389, 43.791);
		path.lineTo(26.697, 45.92);
		path.lineTo(26.697, 44.598);
		path.closePath();
		// Maps to a vertical fade from y 37.92 to y 45.11 over the lower chevron's range of 37.396
		// to 45.92.
		g.setPaint(
				new LinearGradientPaint(new Point2D.Double(316.3866882324219, -343.9179992675781), new Point2D.Double(316.3866882324219, -351.1084899902344),
						new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -286f, -306f)));

		g.fill(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));

		// path 
		path = new GeneralPath();
		path.moveTo(19.998, 44.598);
		path.lineTo(19.998, 45.92);
		path.lineTo(16.307, 43.791);
		path.lineTo(12.617, 41.66);
		path.lineTo(16.307, 39.527);
		path.lineTo(19.998, 37.396);
		path.lineTo(19.998, 38.721);
		path.lineTo(18.6, 39.527);
		path.lineTo(14.909, 41.66);
		path.lineTo(18.6, 43.791);
		path.closePath();
		g.setPaint(new Color(0x952CE6));
		g.fill(path);
		g.setPaint(new Color(0x737373));
		g.draw(path);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));

		// path highlight
		path = new GeneralPath();
		path.moveTo(19.998, 44.598);
		path.lineTo(19.998, 45.92);
		path.lineTo(16.307, 43.791);
		path.lineTo(12.617, 41.66);
		path.lineTo(16.307, 39.527);
		path.lineTo(19.998, 37.396);
		path.lineTo(19.998, 38.721);
		path.lineTo(18.6, 39.527);
		path.lineTo(14.909, 41.66);
		path.lineTo(18.6, 43.791);
		path.closePath();
		// Uses the mirrored transform again; its start point lands at (16.308, 37.92).
		g.setPaint(new LinearGradientPaint(new Point2D.Double(-133.345703125, -321.9184875488281), new Point2D.Double(-133.345703125, -329.1083984375),
				new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xFFFFFF, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(-1f, 0f, 0f, -1f, -117.0381f, -284f)));

		// The composite is left at half opacity after this fill; paintIcon discards it along with
		// its Graphics copy.
		g.fill(path);

	}

	/**
	 * The drawing starts at the design-space origin, so paintIcon only needs to translate to (x,
	 * y).
	 */
	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	/**
	 * Math.ceil(40.0) gives 40, and the height below gives 60; these define the design space that
	 * scaling divides by.
	 */
	public static int getDefaultWidth() {
		return (int) Math.ceil(40.0);
	}

	public static int getDefaultHeight() {
		return (int) Math.ceil(60.0);
	}

	/**
	 * A new icon starts at 40 by 60 until setDimension is called.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return this.height;
	}

	public int getIconWidth() {
		return this.width;
	}

	/**
	 * The values are taken as they are: zero gives a scale of 0 and nothing visible, and a null
	 * argument throws NullPointerException.
	 */
	@Override
	public void setDimension(Dimension preferredDimension) {
		this.width = preferredDimension.width;
		this.height = preferredDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy keeps the caller's Graphics free of the hints, transform and composite
		// changes made here.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// Translating before scaling keeps x and y in device pixels rather than design units.
		g2d.translate(x, y);
		// keep the aspect ratio of the default size
		double proportionalScale = Math.min(((double) this.width) / getDefaultWidth(),
				((double) this.height) / getDefaultHeight());
		// The smaller ratio wins: 80 by 60 gives min(2.0, 1.0) = 1.0, so the icon stays 40 by 60
		// at the left edge of the area, and 20 by 20 gives min(0.5, 0.333) = 0.333, so it draws
		// about 13 by 20.
		g2d.scale(proportionalScale, proportionalScale);

		paintDocument(g2d);

		// Releases the copy created at 333.
		g2d.dispose();
	}

}
