/*
 * Paints a 50-by-50-unit picture into any size: paintDocument draws two gradient panels with a
 * filled black path between them, and paintIcon scales that drawing to the current size. paintIcon
 * works on a copy of the Graphics, translates it to (x, y), clips it to width by height and
 * applies one uniform scale before calling paintDocument. The width and height fields start at the
 * default 50 and change only through setDimension. paintDocument changes paint, stroke and
 * composite and leaves them changed, so callers should pass a Graphics2D they can throw away, as
 * paintIcon does.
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

public class DocumentIcon4 implements ResizableIcon {

	public static void paintDocument(Graphics2D g2d) {
		
		Shape clip = null;
		// The caller's opacity is read only from an AlphaComposite using SRC_OVER; any other
		// composite leaves it at 1.0. Every composite set below multiplies this value, so a
		// half-transparent caller (0.5) gets its highlights at 0.1 instead of 0.2.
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
			
			float alpha2 = origAlpha * 1;
			Rectangle2D rect1 = new Rectangle2D.Double(2.5299999713897705, 18.746000289916992, 41.92499923706055, 26.92099952697754);
			// The gradient points are given in another coordinate space and the transform moves
			// them into icon space, e.g. (851.52, 417.14) becomes (8.52, 47.17).
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(851.5225219726562, 417.1416015625), new Point2D.Double(878.7263793945312, 389.9375915527344), new float[] {0.0f,1.0f}, new Color[] { new Color(6793436), new Color(4097734) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, 1, -843, -369.9668f)));
			g2d.fill(rect1);
			g2d.setPaint(new Color(2910375));
			// This 3-unit stroke stays on the Graphics2D and is also the one used to outline rect3
			// further down.
			g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
			g2d.draw(rect1);
			// The highlight is drawn at 20% of the caller's opacity; the step after it puts the
			// composite back to full caller opacity, and without that the black path and upper
			// panel would also come out faint.
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 0.2f*alpha2));

			Rectangle2D rect9 = new Rectangle2D.Double(4.080999851226807, 20.25, 38.72200012207031, 23.770999908447266);
			// The gradient runs from opaque white to a colour built with the alpha flag set, so
			// that end takes its alpha from the value's high byte.
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(570.0850219726562, 764.0430297851562), new Point2D.Double(596.280029296875, 781.2587280273438), new float[] {0.0f,1.0f}, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, 1, -562, -742)));
			g2d.fill(rect9);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 1.0f*alpha2));

			alpha2 = origAlpha * 1;

			// The black shape lies between y of about 24.8 and 42.6, inside the lower panel and
			// clear of the upper one, so the order of painting here does not hide any part of it.
			GeneralPath path5 = new GeneralPath();
			 path5.moveTo(17.341, 36.705);
			 path5.lineTo(20.716, 36.377003);
			 path5.curveTo(20.918999, 37.510002, 21.331, 38.342003, 21.952, 38.873);
			 path5.curveTo(22.573, 39.404, 23.411, 39.670002, 24.466, 39.670002);
			 path5.curveTo(25.583, 39.670002, 26.425, 39.434002, 26.991, 38.961002);
			 path5.curveTo(27.556, 38.488003, 27.841, 37.936, 27.841, 37.303);
			 path5.curveTo(27.841, 36.897003, 27.723, 36.551003, 27.484999, 36.266003);
			 path5.curveTo(27.246998, 35.981003, 26.831, 35.733, 26.237, 35.522003);
			 path5.curveTo(25.831, 35.381004, 24.904999, 35.131004, 23.46, 34.772003);
			 path5.curveTo(21.601, 34.311005, 20.296, 33.746002, 19.546, 33.074005);
			 path5.curveTo(18.491, 32.129005, 17.963999, 30.975006, 17.963999, 29.617004);
			 path5.curveTo(17.963999, 28.742004, 18.211998, 27.924004, 18.707998, 27.162004);
			 path5.curveTo(19.203999, 26.399004, 19.918999, 25.819004, 20.852999, 25.422005);
			 path5.curveTo(21.786999, 25.024004, 22.914, 24.824005, 24.234, 24.824005);
			 path5.curveTo(26.39, 24.824005, 28.012999, 25.297005, 29.102999, 26.242004);
			 path5.curveTo(30.192999, 27.186005, 30.765, 28.449005, 30.82, 30.026005);
			 path5.lineTo(27.351, 30.178005);
			 path5.curveTo(27.204, 29.295006, 26.883999, 28.660006, 26.396, 28.274006);
			 path5.curveTo(25.909, 27.889006, 25.175, 27.694006, 24.2, 27.694006);
			 path5.curveTo(23.192001, 27.694006, 22.403, 27.901007, 21.833, 28.315006);
			 path5.curveTo(21.466, 28.582006, 21.282, 28.936007, 21.282, 29.381006);
			 path5.curveTo(21.282, 29.787006, 21.454, 30.135006, 21.798, 30.424006);
			 path5.curveTo(22.236, 30.791006, 23.298, 31.174006, 24.986, 31.572006);
			 path5.curveTo(26.674, 31.970007, 27.922, 32.383007, 28.73, 32.808006);
			 path5.curveTo(29.538, 33.232006, 30.17, 33.816006, 30.626999, 34.554005);
			 path5.curveTo(31.084, 35.291004, 31.314, 36.203003, 31.314, 37.289005);
			 path5.curveTo(31.314, 38.272007, 31.040998, 39.194004, 30.494, 40.056004);
			 path5.curveTo(29.946999, 40.915005, 29.174, 41.554005, 28.174, 41.972004);
			 path5.curveTo(27.174, 42.390003, 25.923, 42.6, 24.431, 42.6);
			 path5.curveTo(22.258999, 42.6, 20.591, 42.098, 19.427, 41.093998);
			 path5.curveTo(18.263, 40.09, 17.567, 38.627, 17.341, 36.705);
			 path5.closePath();
			g2d.setPaint(Color.BLACK);
			// render content.
			g2d.fill(path5);

						alpha2 /= 1;

			// The upper panel repeats the lower one's steps: gradient fill, outline with the
			// stroke set earlier, then a 20% white highlight.
			Rectangle2D rect3 = new Rectangle2D.Double(2.556999921798706, 3.3329999446868896, 41.92300033569336, 15.265000343322754);
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(854.0830078125, 393.3671875), new Point2D.Double(876.680908203125, 370.7694091796875), new float[] {0.0f,1.0f}, new Color[] { new Color(6793436), new Color(4097734) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, 1, -843, -369.9668f)));
			g2d.fill(rect3);
			g2d.setPaint(new Color(2910375));
			g2d.draw(rect3);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 0.2f*alpha2));

			Rectangle2D rect10 = new Rectangle2D.Double(3.424999952316284, 4.309999942779541, 40.23699951171875, 13.555000305175781);
			g2d.setPaint(new LinearGradientPaint(new Point2D.Double(569.763671875, 741.82421875), new Point2D.Double(592.2327270507812, 757.8621826171875), new float[] {0.0f,1.0f}, new Color[] { Color.WHITE, new Color(16777215, true) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1, 0, 0, 1, -562, -742)));
			g2d.fill(rect10);
			g2d.setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC_OVER, 1.0f*alpha2));

			// rect11 is drawn first and sits about 0.42 right and 0.83 below rect12, so rect12
			// covers most of it and only a thin offset strip of rect11 stays visible.
			Rectangle2D rect11 = new Rectangle2D.Double(10.324999809265137, 10.03600025177002, 27.743000030517578, 3.2960000038146973);
			g2d.setPaint(new Color(9605779));
			g2d.fill(rect11);
			
			Rectangle2D rect12 = new Rectangle2D.Double(9.907999992370605, 9.208999633789062, 27.743999481201172, 3.2960000038146973);
			g2d.setPaint(new Color(3092788));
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
	 * The default width and height of 50 are the drawing's own size; paintIcon divides the current
	 * size by them to get its scale.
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
	 * Only stores the new size, which the next paintIcon uses. A null Dimension throws
	 * NullPointerException.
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
		// The smaller ratio scales both axes so the drawing keeps its shape: at 100 by 50, coef1
		// is 2.0, coef2 is 1.0 and coef is 1.0, so a 50-unit drawing fills the height and uses
		// half the width.
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set after the translate, so it uses the icon's own origin, and before the
		// scale, so it is measured in pixels rather than drawing units.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		paintDocument(g2d);
		// Disposing the copy drops every paint, stroke and composite change made by paintDocument,
		// so the caller's Graphics is left as it was.
		g2d.dispose();
	}
}
