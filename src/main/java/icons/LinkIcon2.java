/*
 * Paints a fixed vector drawing on a 22x22 design grid as a Flamingo ResizableIcon. paintIcon
 * copies the caller's Graphics, moves the origin to (x, y) and scales it uniformly so the grid
 * fits the current width and height. It then hands the copy to the static paintContent, which
 * fills a flat grey outline, fills a gradient copy of that outline shifted up and left, and
 * strokes that copy. Width and height start at the default size and change only through
 * setDimension, so setDimension must be called before painting for a new size to show.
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
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class LinkIcon2 implements ResizableIcon {
	
	/**
	 * Coordinates here are in design units, so the caller must already have set any translation
	 * and scale. The paint and stroke are changed on g and not restored, which is why paintIcon
	 * passes a throwaway copy.
	 */
	public static void paintContent(Graphics2D g){
		
		Shape clip = null;	
		
		// Starts fully opaque and takes the composite's alpha only when it is an AlphaComposite
		// using the SRC_OVER rule; any other composite leaves the value at 1.0.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		LinkedList<Shape> shadowShapes = new LinkedList<Shape>();
		// Two closed subpaths built from straight segments and cubic curves. This path is filled
		// first, so the later highlight paints over most of it and the grey shows only where the
		// two outlines do not overlap.
		GeneralPath shadow = new GeneralPath();
		shadow.moveTo(19.931, 10.383);
		shadow.lineTo(16.08, 14.231001);
		shadow.curveTo(13.955, 16.359001, 10.507, 16.359001, 8.382, 14.231001);
		shadow.curveTo(8.048, 13.897001, 7.785, 13.523001, 7.5559998, 13.133001);
		shadow.lineTo(9.344, 11.344002);
		shadow.curveTo(9.43, 11.261002, 9.535, 11.208002, 9.635, 11.150002);
		shadow.curveTo(9.761001, 11.572001, 9.975, 11.9730015, 10.307, 12.305001);
		shadow.curveTo(11.369, 13.367002, 13.098, 13.366001, 14.157, 12.307001);
		shadow.lineTo(18.007, 8.457001);
		shadow.curveTo(19.069, 7.3950005, 19.069, 5.670001, 18.007, 4.6080008);
		shadow.curveTo(16.945, 3.547001, 15.219, 3.5460007, 14.157, 4.6080008);
		shadow.lineTo(12.788, 5.9780006);
		shadow.curveTo(11.677, 5.5460005, 10.482, 5.4280005, 9.316, 5.600001);
		shadow.lineTo(12.232, 2.6830008);
		shadow.curveTo(14.358, 0.5580008, 17.804, 0.5580008, 19.93, 2.6830008);
		shadow.curveTo(22.056, 4.811, 22.056, 8.257, 19.931, 10.383);
		shadow.closePath();
		shadow.moveTo(9.753, 16.711);
		shadow.lineTo(8.383, 18.082);
		shadow.curveTo(7.3220005, 19.143002, 5.5960007, 19.143002, 4.5340004, 18.079);
		shadow.curveTo(3.4730005, 17.019001, 3.4720004, 15.294001, 4.5340004, 14.231001);
		shadow.lineTo(8.383, 10.383001);
		shadow.curveTo(9.446, 9.321001, 11.1710005, 9.322001, 12.232, 10.383001);
		shadow.curveTo(12.564, 10.715001, 12.780001, 11.114001, 12.904, 11.536001);
		shadow.curveTo(13.007, 11.479001, 13.109, 11.431002, 13.194, 11.345001);
		shadow.lineTo(14.983, 9.556002);
		shadow.curveTo(14.755, 9.168001, 14.493, 8.792002, 14.157, 8.457002);
		shadow.curveTo(12.032, 6.3320017, 8.584999, 6.3320017, 6.4589996, 8.457002);
		shadow.lineTo(2.6099997, 12.305002);
		shadow.curveTo(0.48499966, 14.432002, 0.48399973, 17.877003, 2.6099997, 20.003002);
		shadow.curveTo(4.7359996, 22.130003, 8.183, 22.130003, 10.309999, 20.005003);
		shadow.lineTo(13.226, 17.088003);
		shadow.curveTo(12.059, 17.261, 10.862, 17.145, 9.753, 16.711);
		shadow.closePath();
		g.setPaint(new Color(0xa7a9ac));
		g.fill(shadow);
		
		// The same outline as the shadow, moved about 0.59 units up and left, for example from
		// (19.931, 10.383) to (19.339, 9.792). The grey fill is therefore left showing along the
		// lower-right edges.
		GeneralPath highlight = new GeneralPath();
		highlight.moveTo(19.339, 9.792);
		highlight.lineTo(15.489, 13.641);
		highlight.curveTo(13.364, 15.767, 9.916, 15.767, 7.7910004, 13.639);
		highlight.curveTo(7.4570003, 13.305, 7.1940002, 12.931, 6.9660006, 12.541);
		highlight.lineTo(8.755001, 10.754001);
		highlight.curveTo(8.839001, 10.670001, 8.945001, 10.617001, 9.043001, 10.561001);
		highlight.curveTo(9.168001, 10.984001, 9.384001, 11.384001, 9.7160015, 11.716001);
		highlight.curveTo(10.778002, 12.777, 12.506001, 12.777, 13.5650015, 11.716001);
		highlight.lineTo(17.416002, 7.8670006);
		highlight.curveTo(18.478003, 6.8050003, 18.477003, 5.0790005, 17.415003, 4.0170007);
		highlight.curveTo(16.354002, 2.9560008, 14.628003, 2.9560008, 13.566003, 4.0170007);
		highlight.lineTo(12.197002, 5.3870006);
		highlight.curveTo(11.084, 4.956, 9.89, 4.838, 8.725, 5.01);
		highlight.lineTo(11.641001, 2.0930002);
		highlight.curveTo(13.766001, -0.031999826, 17.212002, -0.031999826, 19.339, 2.0930002);
		highlight.curveTo(21.464, 4.22, 21.465, 7.666, 19.339, 9.792);
		highlight.closePath();
		highlight.moveTo(9.161, 16.121);
		highlight.lineTo(7.792, 17.49);
		highlight.curveTo(6.7299995, 18.552, 5.0039997, 18.551, 3.942, 17.49);
		highlight.curveTo(2.881, 16.428999, 2.8799999, 14.705, 3.941, 13.639);
		highlight.lineTo(7.791, 9.792);
		highlight.curveTo(8.853, 8.73, 10.578, 8.73, 11.639, 9.792);
		highlight.curveTo(11.971, 10.123, 12.188, 10.523, 12.311, 10.944);
		highlight.curveTo(12.413, 10.884, 12.518, 10.839001, 12.603, 10.754001);
		highlight.lineTo(14.391, 8.965);
		highlight.curveTo(14.162, 8.575, 13.9, 8.2, 13.564, 7.866);
		highlight.curveTo(11.439, 5.741, 7.993, 5.741, 5.866, 7.867);
		highlight.lineTo(2.0180001, 11.716);
		highlight.curveTo(-0.1079998, 13.841, -0.1079998, 17.286, 2.0170002, 19.414);
		highlight.curveTo(4.143, 21.539, 7.59, 21.539, 9.716, 19.414);
		highlight.lineTo(12.632999, 16.497);
		highlight.curveTo(11.467, 16.669, 10.271, 16.553, 9.161, 16.121);
		highlight.closePath();
		// A diagonal gradient from (5.81, 5.89) to (16.86, 16.93) in the same units as the path,
		// because the transform is the identity. With NO_CYCLE, points before the start are pure
		// white and points past the end are pure 0xe6e7e8.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(5.814499855041504, 5.890600204467773), new Point2D.Double(16.855199813842773, 16.931299209594727), new float[] { 0.0f,1.0f }, new Color[] { new Color(0xffffff),new Color(0xe6e7e8) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform()));
		g.fill(highlight);
		
		g.setPaint(new Color(0x747575));
		// The 0.5 width is in design units and is scaled with everything else, so at a 44-pixel
		// icon the outline is 1 pixel wide.
		g.setStroke(new BasicStroke(0.5f ,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g.draw(highlight);
	}
	

	/**
	 * Reports no lower bound on size.
	 */
	public static int getMinimumWidth() {
		return 0;
	}

	public static int getMinimumHeight() {
		return 0;
	}

	/**
	 * Also serves as the divisor in paintIcon, so it must match the extent of the coordinates used
	 * in paintContent.
	 */
	public static int getDefaultWidth() {
		return 22;
	}

	public static int getDefaultHeight() {
		return 22;
	}

	/**
	 * Each instance starts at the default size until setDimension overwrites it.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	/**
	 * Both values are stored as given, without checks. A zero width or height makes the scale
	 * factor in paintIcon zero, so nothing visible is drawn.
	 */
	public void setDimension(Dimension dim) {
		this.width = dim.width;
		this.height = dim.height;
	}

	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy so the hint, translation, scale, paint and stroke set below do not leak
		// into the caller's Graphics.
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.translate(x, y);

		// Takes the smaller of the two ratios to keep the aspect ratio. For a 44x33 icon, coef1 is
		// 2.0 and coef2 is 1.5, so coef is 1.5 and the drawing spans 33x33 pixels from the
		// top-left, leaving an 11-pixel gap on the right.
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		
		paintContent(g2d);
		
		// Releases only the copy; the caller's Graphics stays usable.
		g2d.dispose();
	}	
}
