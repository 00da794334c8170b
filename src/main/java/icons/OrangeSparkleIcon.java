package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class OrangeSparkleIcon
implements ResizableIcon {
	public static void paint(Graphics2D g) {
		LinkedList<AffineTransform> shapeStack = null;
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		shapeStack = new LinkedList<AffineTransform>();
		// No transform is pushed around the circles, so their coordinates are used as given. The
		// outer circle spans about 1 to 17.
		Ellipse2D.Double ellipse = new Ellipse2D.Double(1.0, 0.9999828338623047, 16.0, 16.0);
		g.setPaint(new Color(16757632));
		g.fill(ellipse);
		g.setPaint(Color.BLACK);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(ellipse);
		// The inner circle spans 3 to 15 across and 2.8 to 14.8 down, so its black outline shows
		// inside the outer one.
		Ellipse2D.Double inner = new Ellipse2D.Double(3.0, 2.8000001907348633, 12.0, 12.0);
		g.setPaint(new Color(16757632));
		g.fill(inner);
		g.setPaint(Color.BLACK);
		g.draw(inner);
		// Only the shape below gets its own transform. It is pushed here and polled back after the
		// draw, which returns the caller's transform.
		shapeStack.offer(g.getTransform());
		// x and y use different scales. x 16 and 32 map to about 5.99 and 12.21, and y 17 and 33
		// map to about 5.65 and 11.98.
		g.transform(new AffineTransform(0.38874128f, 0.0f, 0.0f, 0.39548743f, -0.22988842f, -1.0707766f));
		GeneralPath path = new GeneralPath();
		path.moveTo(16.0, 33.0);
		path.lineTo(17.383, 18.553);
		path.lineTo(26.79, 25.434);
		path.lineTo(32.0, 17.0);
		path.lineTo(30.327, 32.46);
		path.lineTo(20.483, 26.033);
		path.closePath();
		// The stroke is 2 path units, which is about 0.78 units after the x scale of 0.389.
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(path);
		g.setTransform(shapeStack.poll());
	}

	public static int getMinWidth() {
		return 0;
	}

	public static int getMinHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 18;
	}

	public static int getDefaultHeight() {
		return 18;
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
		double coef1 = (double)this.width / (double)OrangeSparkleIcon.getDefaultWidth();
		double coef2 = (double)this.height / (double)OrangeSparkleIcon.getDefaultHeight();
		// Width 18 and height 9 give ratios 1.0 and 0.5. The smaller, 0.5, draws the whole icon at
		// 9 by 9.
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		OrangeSparkleIcon.paint(g2d);
		g2d.dispose();
	}

	int width = OrangeSparkleIcon.getDefaultWidth();
	int height = OrangeSparkleIcon.getDefaultHeight();
}
