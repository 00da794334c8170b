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

public class YellowArrowIcon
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
		shapeStack.offer(g.getTransform());
		// The circle is stored at y 1035.3622, and this shift of -1034.3622 brings it to y 1.0, so
		// it spans 1 to 17 on both axes.
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, -1034.3622f));
		Ellipse2D.Double ellipse = new Ellipse2D.Double(1.0, 1035.3621826171875, 16.0, 16.0);
		g.setPaint(new Color(15891832));
		g.fill(ellipse);
		g.setPaint(Color.BLACK);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(ellipse);
		// This restores the caller's transform before the arrowhead's own transform is pushed.
		g.setTransform(shapeStack.poll());
		shapeStack.offer(g.getTransform());
		// This scales by about 0.463 and shifts by about -1.94 and -2.48. The tip (24.259, 13)
		// lands near (9.29, 3.54), and the base corners at y 36.613 land near y 14.46.
		g.transform(new AffineTransform(0.46284392f, 0.0f, 0.0f, 0.46284392f, -1.9426588f, -2.4815378f));
		GeneralPath path = new GeneralPath();
		path.moveTo(24.259, 13.0);
		path.lineTo(34.445, 36.613);
		path.lineTo(24.723, 29.205);
		path.lineTo(15.0, 36.613);
		path.closePath();
		// The fill uses BLACK, which is still the paint left from the circle's outline.
		g.fill(path);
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
		// No check is made on the size. A zero width or height makes coef 0 in paintIcon, so
		// nothing shows.
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double)this.width / (double)YellowArrowIcon.getDefaultWidth();
		double coef2 = (double)this.height / (double)YellowArrowIcon.getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		YellowArrowIcon.paint(g2d);
		g2d.dispose();
	}

	int width = YellowArrowIcon.getDefaultWidth();
	int height = YellowArrowIcon.getDefaultHeight();
}
