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
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class RoundedPanelIcon
implements ResizableIcon {
	public static void paint(Graphics2D g) {
		LinkedList<AffineTransform> shapeStack = null;
		// Only an AlphaComposite with rule SRC_OVER passes its alpha on. Any other composite
		// leaves origAlpha at 1.0, so the highlight is drawn at 0.5.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		shapeStack = new LinkedList<AffineTransform>();
		GeneralPath path = new GeneralPath();
		// The rounded rectangle spans x 1.354 to 48.645 and y 8.566 to 41.434. Each corner curve
		// covers 9 units on both axes, for example from (1.354, 32.434) to (10.354, 41.434).
		path.moveTo(1.354, 32.434);
		path.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
		path.lineTo(39.645, 41.434);
		path.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
		path.lineTo(48.645, 17.566);
		path.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
		path.lineTo(10.354, 8.566);
		path.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
		path.lineTo(1.3540001, 32.434);
		path.closePath();
		// This solid fill is the first layer. The same outline is rebuilt as path2 and path3 for
		// the gradient layers drawn over it.
		g.setPaint(new Color(10526880));
		g.fill(path);
		GeneralPath path2 = new GeneralPath();
		path2.moveTo(1.354, 32.434);
		path2.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
		path2.lineTo(39.645, 41.434);
		path2.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
		path2.lineTo(48.645, 17.566);
		path2.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
		path2.lineTo(10.354, 8.566);
		path2.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
		path2.lineTo(1.3540001, 32.434);
		path2.closePath();
		// The gradient transform maps (x, y) to (x - 1421, -y - 1821). The start point lands at
		// about (46.17, 37.09) and the end at about (4.18, 13.11), a diagonal from the lower right
		// to the upper left of the panel.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1467.173828125, -1858.08984375), new Point2D.Double(1425.175048828125, -1834.109130859375), new float[]{0.0f, 1.0f}, new Color[]{new Color(15325813), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1421.0f, -1821.0f)));
		g.fill(path2);
		g.setPaint(Color.BLACK);
		// The 3-unit outline is centred on the edge, so it reaches 1.5 units past it. At the left
		// that is about x -0.15, which the clip in paintIcon cuts off.
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path2);
		GeneralPath path3 = new GeneralPath();
		path3.moveTo(1.354, 32.434);
		path3.curveTo(1.354, 37.405, 5.383, 41.434, 10.354, 41.434);
		path3.lineTo(39.645, 41.434);
		path3.curveTo(44.618, 41.434, 48.645, 37.405, 48.645, 32.434);
		path3.lineTo(48.645, 17.566);
		path3.curveTo(48.645, 12.594999, 44.618, 8.566, 39.645, 8.566);
		path3.lineTo(10.354, 8.566);
		path3.curveTo(5.383, 8.566, 1.3540001, 12.594999, 1.3540001, 17.566);
		path3.lineTo(1.3540001, 32.434);
		path3.closePath();
		// Here the transform maps the points to (1.354, 25) and (48.645, 25). The second gradient
		// therefore runs left to right across the panel's exact width, between the same two
		// colors.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(298.3544921875, -362.0), new Point2D.Double(345.6455078125, -362.0), new float[]{0.0f, 1.0f}, new Color[]{new Color(15325813), new Color(15983481)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -297.0f, -337.0f)));
		g.fill(path3);
		g.setPaint(Color.BLACK);
		g.draw(path3);
		// The highlight below is drawn at half the caller's alpha: 1.0 becomes 0.5 and 0.8
		// becomes 0.4. origAlpha ends unchanged, and the composite is set back to it after the
		// highlight.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
		origAlpha *= 0.5f;
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		origAlpha /= 0.5f;
		GeneralPath path4 = new GeneralPath();
		path4.moveTo(3.343, 31.059);
		path4.curveTo(3.343, 36.03, 7.3719997, 40.059, 12.343, 40.059);
		path4.lineTo(37.656998, 40.059);
		path4.curveTo(42.628, 40.059, 46.656998, 36.03, 46.656998, 31.058998);
		path4.lineTo(46.656998, 18.941);
		path4.curveTo(46.656998, 13.969999, 42.628, 9.941, 37.656998, 9.941);
		path4.lineTo(12.343, 9.941);
		path4.curveTo(7.372, 9.941, 3.3430004, 13.969999, 3.3430004, 18.941);
		path4.lineTo(3.3430004, 31.059);
		path4.closePath();
		// The end color is built with hasalpha true from a value whose top byte is zero, so it is
		// fully transparent. The highlight fades from white at x 3.343 to clear at x 46.657, the
		// mapped gradient ends.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(1424.3427734375, -1846.0), new Point2D.Double(1467.6572265625, -1846.0), new float[]{0.0f, 1.0f}, new Color[]{Color.WHITE, new Color(16777215, true)}, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1421.0f, -1821.0f)));
		g.fill(path4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		GeneralPath path5 = new GeneralPath();
		path5.moveTo(31.463, 14.377);
		path5.lineTo(17.261, 14.377);
		path5.curveTo(15.853, 14.377, 14.714, 15.389999, 14.714, 16.64);
		path5.lineTo(14.714, 17.949999);
		path5.lineTo(14.714, 24.382);
		path5.lineTo(14.714, 25.692);
		path5.curveTo(14.714, 26.942, 15.855, 27.956, 17.261, 27.956);
		path5.lineTo(31.463, 27.956);
		path5.curveTo(32.868, 27.956, 34.009, 26.944, 34.009, 25.692);
		path5.lineTo(34.009, 24.382);
		path5.lineTo(34.009, 17.95);
		path5.lineTo(34.009, 16.640001);
		path5.curveTo(34.009, 15.39, 32.868, 14.377, 31.463, 14.377);
		path5.closePath();
		g.setPaint(Color.BLACK);
		// Black has to be set again because the last paint was the highlight gradient.
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path5);
		GeneralPath path6 = new GeneralPath();
		path6.moveTo(30.01, 15.687);
		path6.lineTo(18.792, 15.687);
		path6.curveTo(17.678999, 15.687, 16.779, 16.469, 16.779, 17.435);
		path6.lineTo(16.779, 18.445);
		path6.lineTo(16.779, 23.407999);
		path6.lineTo(16.779, 24.421);
		path6.curveTo(16.779, 25.386, 17.678999, 26.168, 18.792, 26.168);
		path6.lineTo(30.01, 26.168);
		path6.curveTo(31.123001, 26.168, 32.024002, 25.387, 32.024002, 24.421);
		path6.lineTo(32.024002, 23.407999);
		path6.lineTo(32.024002, 18.445);
		path6.lineTo(32.024002, 17.435);
		path6.curveTo(32.023, 16.469, 31.123, 15.687, 30.01, 15.687);
		path6.closePath();
		// path6 sits about 1 to 2 units inside path5 and is stroked at half of path5's width.
		g.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path6);
		// The fill uses the BLACK still set from the outlines. The block starts at y 27.955, right
		// at path5's lower edge of 27.956, and runs about 4.4 units down.
		g.fill(new Rectangle2D.Double(22.097999572753906, 27.954999923706055, 4.605999946594238, 4.379000186920166));
		Rectangle2D.Double dot = new Rectangle2D.Double(23.43000030517578, 29.051000595092773, 1.9429999589920044, 1.406999945640564);
		g.setPaint(Color.GRAY);
		// The grey dot is drawn last, so it shows on top of the black block it sits inside.
		g.fill(dot);
	}

	public static int getMinWidth() {
		return 0;
	}

	public static int getMinHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 50;
	}

	public static int getDefaultHeight() {
		return 50;
	}

	@Override
	public int getIconHeight() {
		return this.height;
	}

	@Override
	public int getIconWidth() {
		return this.width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double)this.width / (double)RoundedPanelIcon.getDefaultWidth();
		double coef2 = (double)this.height / (double)RoundedPanelIcon.getDefaultHeight();
		// Width 25 and height 40 give ratios 0.5 and 0.8. The smaller, 0.5, draws the 50-unit
		// design at 25 by 25 at the top of the area.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		RoundedPanelIcon.paint(g2d);
		g2d.dispose();
	}

	int width = RoundedPanelIcon.getDefaultWidth();
	int height = RoundedPanelIcon.getDefaultHeight();
}
