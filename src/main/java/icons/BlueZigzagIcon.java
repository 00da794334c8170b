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

public class BlueZigzagIcon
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
		g.setPaint(new Color(9953635));
		g.fill(ellipse);
		g.setPaint(Color.BLACK);
		g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
		g.draw(ellipse);
		// Polling restores the transform from before the shift, so the shape's own transform below
		// starts from the caller's space, not the shifted one.
		g.setTransform(shapeStack.poll());
		shapeStack.offer(g.getTransform());
		// This scales by about 0.342 and offsets by about 0.88. x 11.566 maps to about 4.84 and x
		// 35.87 to about 13.16, which keeps the shape inside the circle.
		g.transform(new AffineTransform(0.34229252f, 0.0f, 0.0f, 0.34229252f, 0.88172954f, 0.86711f));
		GeneralPath path = new GeneralPath();
		path.moveTo(18.376, 25.112);
		path.lineTo(11.566, 35.529);
		path.lineTo(13.666, 13.938);
		path.lineTo(27.953, 24.22);
		path.lineTo(35.87, 11.617);
		path.lineTo(33.327, 34.721);
		path.closePath();
		// The 2-unit stroke is measured in path units, so after the 0.342 scale the black line is
		// about 0.68 units wide.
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
		double coef1 = (double)this.width / (double)BlueZigzagIcon.getDefaultWidth();
		double coef2 = (double)this.height / (double)BlueZigzagIcon.getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is applied before the scale, so it is counted in pixels. A zero width or height
		// also makes coef 0, and nothing shows.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		BlueZigzagIcon.paint(g2d);
		g2d.dispose();
	}

	int width = BlueZigzagIcon.getDefaultWidth();
	int height = BlueZigzagIcon.getDefaultHeight();
}
