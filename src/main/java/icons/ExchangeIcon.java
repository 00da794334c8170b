/*
 * Paints a 50-by-50-unit picture into any size: paintExchange draws an upper and a lower gradient
 * panel, two black arrow-like polygons at the sides, a filled black curved path and thin bars.
 * paintIcon works on a copy of the Graphics, translates it to (x, y), clips it to width by height
 * and scales it uniformly by the smaller of the two size ratios before calling paintExchange. The
 * width and height fields start at 50 and change only through setDimension. paintExchange leaves
 * paint, stroke and composite changed on the Graphics2D it gets, and the shapes it fills rely on
 * the paint set before them.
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

public class ExchangeIcon implements ResizableIcon {

	public static void paintExchange(Graphics2D g2d) {
		
		Shape clip = null;
		// The caller's opacity is read only from an AlphaComposite using SRC_OVER; for any other
		// composite it stays 1.0. The highlights use 0.2 times this value and the later shapes use
		// 1.0 times it.
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = 
				(AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
			LinkedList clip_p = new LinkedList();


		{
			
			Rectangle2D rect1 = new Rectangle2D.Double(3.6600000858306885, 4.335000038146973, 41.06999969482422, 26.371999740600586);
			// The transform flips y and shifts both axes, so the gradient start (852.53, -1065.86)
			// lands at (9.53, 2.86) in icon space, near rect1's top-left corner.
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(852.5311889648438, -1065.8564453125), new Point2D.Double(879.1812744140625, -1092.5064697265625), new float[] {0.0f,1.0f}, new Color[] { new Color(6793436), new Color(4097734) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, -843, -1063)));
			g2d.fill(rect1);
			g2d.setPaint(new Color(2910375));
			// This 3-unit stroke stays set and is also used to outline rect2.
			g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
			g2d.draw(rect1);
			// The highlight is drawn at 20% of the caller's opacity; without putting the composite
			// back to full right after it, the bar, the polygons and the curved path would also
			// come out faint.
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 0.2f*origAlpha));

			// rect8 covers rect1's area almost exactly, so the whole upper panel gets the white
			// gradient on top of its coloured one.
			Rectangle2D rect8 = new Rectangle2D.Double(3.6600000858306885, 4.335000038146973, 41.07099914550781, 26.371999740600586);
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(852.5283203125, -1065.85400390625), new Point2D.Double(879.1798095703125, -1092.505615234375), new float[] {0.0f,1.0f}, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, -843, -1063)));
			g2d.fill(rect8);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 1.0f*origAlpha));

			Rectangle2D rect9 = new Rectangle2D.Double(11.668999671936035, 25.416000366210938, 24.731000900268555, 1.5959999561309814);
			g2d.setPaint(new Color(5922659));
			g2d.fill(rect9);
			
			// The left polygon spans x 0 to 10.835, with its tip at (0, 13.345), and sits over the
			// upper panel's left edge.
			GeneralPath path8 = new GeneralPath();
			 path8.moveTo(8.784, 18.0);
			 path8.lineTo(3.364, 13.345);
			 path8.lineTo(8.784, 8.691);
			 path8.lineTo(10.835, 6.928);
			 path8.lineTo(10.835, 4.036);
			 path8.lineTo(5.419, 8.691);
			 path8.lineTo(0.0, 13.345);
			 path8.lineTo(5.419, 18.0);
			 path8.lineTo(10.835, 22.652);
			 path8.lineTo(10.835, 19.763);
			 path8.closePath();
			// Black stays the current paint for path12 and path63, which set no paint of their
			// own; putting another paint between them would change their colour.
			g2d.setPaint(Color.BLACK);
			// render content.
			g2d.fill(path8);

			// The right polygon mirrors the left one about roughly x = 23.8, e.g. 10.835 on the
			// left against 36.773 on the right, with its tip at (47.671, 13.345).
			GeneralPath path12 = new GeneralPath();
			 path12.moveTo(38.836, 18.0);
			 path12.lineTo(44.288, 13.345);
			 path12.lineTo(38.836, 8.69);
			 path12.lineTo(36.773, 6.928);
			 path12.lineTo(36.773, 4.035);
			 path12.lineTo(42.222, 8.69);
			 path12.lineTo(47.671, 13.345);
			 path12.lineTo(42.222, 18.0);
			 path12.lineTo(36.773, 22.652);
			 path12.lineTo(36.773, 19.763);
			 path12.closePath();
			// render content.
			g2d.fill(path12);

			// The curved path lies between y of about 5.3 and 22.0, above the bar rect9 at y 25.4,
			// so the two do not overlap.
			GeneralPath path63 = new GeneralPath();
			 path63.moveTo(17.457, 16.466);
			 path63.lineTo(20.630001, 16.157);
			 path63.curveTo(20.821001, 17.222, 21.208, 18.004, 21.793001, 18.504);
			 path63.curveTo(22.376001, 19.004, 23.164001, 19.253, 24.156002, 19.253);
			 path63.curveTo(25.206001, 19.253, 25.997002, 19.031, 26.530003, 18.587);
			 path63.curveTo(27.062002, 18.142, 27.329002, 17.623, 27.329002, 17.028);
			 path63.curveTo(27.329002, 16.647, 27.217003, 16.321, 26.994003, 16.054);
			 path63.curveTo(26.769003, 15.785001, 26.379004, 15.552001, 25.821003, 15.354001);
			 path63.curveTo(25.439003, 15.222001, 24.569002, 14.987001, 23.208004, 14.650002);
			 path63.curveTo(21.460005, 14.2160015, 20.233004, 13.685001, 19.528004, 13.052002);
			 path63.curveTo(18.536003, 12.165002, 18.042004, 11.080002, 18.042004, 9.803001);
			 path63.curveTo(18.042004, 8.980001, 18.275003, 8.212002, 18.741003, 7.4950013);
			 path63.curveTo(19.207003, 6.779001, 19.880003, 6.234001, 20.758003, 5.859001);
			 path63.curveTo(21.634003, 5.484001, 22.695004, 5.2970014, 23.936003, 5.2970014);
			 path63.curveTo(25.964003, 5.2970014, 27.489002, 5.7420015, 28.514004, 6.630001);
			 path63.curveTo(29.538004, 7.518001, 30.077003, 8.705001, 30.128004, 10.188002);
			 path63.lineTo(26.867004, 10.332002);
			 path63.curveTo(26.727005, 9.503002, 26.428005, 8.905002, 25.969004, 8.542002);
			 path63.curveTo(25.511003, 8.178001, 24.823004, 7.9970016, 23.904003, 7.9970016);
			 path63.curveTo(22.957003, 7.9970016, 22.216003, 8.192001, 21.679003, 8.581001);
			 path63.curveTo(21.333002, 8.828001, 21.161003, 9.161001, 21.161003, 9.580001);
			 path63.curveTo(21.161003, 9.961, 21.322002, 10.2890005, 21.645002, 10.560001);
			 path63.curveTo(22.057003, 10.905002, 23.055002, 11.265001, 24.642002, 11.639002);
			 path63.curveTo(26.229002, 12.015002, 27.402002, 12.402002, 28.163002, 12.801002);
			 path63.curveTo(28.923002, 13.202002, 29.517002, 13.7490015, 29.948002, 14.444001);
			 path63.curveTo(30.376001, 15.138001, 30.592001, 15.995001, 30.592001, 17.015001);
			 path63.curveTo(30.592001, 17.941002, 30.336, 18.809002, 29.821001, 19.616001);
			 path63.curveTo(29.306002, 20.425001, 28.580002, 21.026001, 27.639002, 21.418001);
			 path63.curveTo(26.700003, 21.812, 25.528002, 22.008001, 24.124002, 22.008001);
			 path63.curveTo(22.083002, 22.008001, 20.514002, 21.536001, 19.420002, 20.593002);
			 path63.curveTo(18.324, 19.647, 17.67, 18.273, 17.457, 16.466);
			 path63.closePath();
			// render content.
			g2d.fill(path63);

			// The lower panel starts at y 30.854, just under the upper panel's bottom edge at
			// 30.707, and repeats its steps: gradient fill, outline, then 20% highlight.
			Rectangle2D rect2 = new Rectangle2D.Double(3.686000108718872, 30.854000091552734, 41.06700134277344, 14.95199966430664);
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(855.0380859375, -1089.14794921875), new Point2D.Double(877.1743774414062, -1111.2841796875), new float[] {0.0f,1.0f}, new Color[] { new Color(6793436), new Color(4097734) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, -843, -1063)));
			g2d.fill(rect2);
			g2d.setPaint(new Color(2910375));
			g2d.draw(rect2);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 0.2f*origAlpha));

			Rectangle2D rect10 = new Rectangle2D.Double(4.535999774932861, 31.570999145507812, 39.41600036621094, 13.277000427246094);
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(855.7880859375, -1089.7529296875), new Point2D.Double(876.6102294921875, -1110.5750732421875), new float[] {0.0f,1.0f}, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, -1, -843, -1063)));
			g2d.fill(rect10);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 1.0f*origAlpha));

			// rect11 is drawn first and sits about 0.4 right and 0.4 below rect12, so only a thin
			// offset strip of it stays visible under rect12.
			Rectangle2D rect11 = new Rectangle2D.Double(6.676000118255615, 34.79899978637695, 26.549999237060547, 1.5959999561309814);
			g2d.setPaint(new Color(9605779));
			g2d.fill(rect11);

			Rectangle2D rect12 = new Rectangle2D.Double(6.2779998779296875, 34.400001525878906, 26.549999237060547, 1.597000002861023);
			g2d.setPaint(new Color(5922659));
			g2d.fill(rect12);

		}

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;

	}

	/**
	 * The default 50 by 50 is the drawing's own size and the basis paintIcon uses to compute its
	 * scale.
	 */
	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	/**
	 * Only stores the size used by the next paintIcon. A null Dimension throws
	 * NullPointerException, and a zero width or height makes the scale 0, so nothing is seen.
	 */
	public void setDimension(Dimension newDim) {
		this.width = newDim.width;
		this.height = newDim.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// At 40 by 80, coef1 is 0.8, coef2 is 1.6 and the smaller, 0.8, is used, so the 50-unit
		// drawing becomes 40 by 40 at the top of a 40-by-80 clip.
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// Clipping before the scale measures the clip in pixels, so drawing units that go beyond
		// the icon's size are cut off.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		paintExchange(g2d);
		// Disposing the copy throws away the state paintExchange changed, so the caller's Graphics
		// is not affected.
		g2d.dispose();
	}
}
