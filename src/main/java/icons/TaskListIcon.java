/*
 * Paints an 18 by 18 unit graphic, two concentric filled and outlined circles with a small framed
 * box of four lines on top, and exposes it as a resizable icon. paintIcon works on a copy of the
 * caller's Graphics: it clips, scales by the smaller width or height ratio and calls the static
 * paintGraphic.
 */
package icons;

public class TaskListIcon implements org.pushingpixels.flamingo.api.common.icon.ResizableIcon {
	public static void paintGraphic(final java.awt.Graphics2D g) {
		java.awt.Shape shape = null;

		float origAlpha = 1.0f;
		java.awt.Composite origComposite = g.getComposite();
		if (origComposite instanceof java.awt.AlphaComposite) {
			java.awt.AlphaComposite origAlphaComposite =
					(java.awt.AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == java.awt.AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		float alpha = origAlpha;
		java.util.LinkedList<java.awt.geom.AffineTransform> 
				transformsStack = new java.util.LinkedList<java.awt.geom.AffineTransform>();

		// The translation by -1034.3622 cancels the ellipse's y of 1035.362, so the outer circle
		// spans (1, 1) to (17, 17).
		transformsStack.offer(g.getTransform());
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 
			(float)-1034.3622));

		shape = new java.awt.geom.Ellipse2D.Double(1.0, 1035.3621826171875, 
				16.0, 16.0);
		g.setPaint(new java.awt.Color(16757632));
		g.fill(shape);
		g.setPaint(java.awt.Color.black);
		g.setStroke(new java.awt.BasicStroke(1.0f, 0, 0, 4.0f));
		g.draw(shape);
		g.setTransform(transformsStack.poll());
		// The transform was restored just before, so this circle sits directly at (3, 3) to (15,
		// 15), sharing the center (9, 9). Its outline reuses the 1-unit stroke set at 374.
		shape = new java.awt.geom.Ellipse2D.Double(3.0, 3.0, 12.0, 12.0);
		g.setPaint(new java.awt.Color(16757632));
		g.fill(shape);
		g.setPaint(java.awt.Color.black);
		g.draw(shape);
		transformsStack.offer(g.getTransform());
		// Scaling by one third and shifting by (1.133, 0.667) puts the rectangle built at 385 at x
		// 7.13 to 11.47 and y 6.0 to 12.0. It is centered near (9.3, 9.0) inside the inner circle,
		// and its 2-unit stroke draws about 0.67 units wide.
		g.transform(new java.awt.geom.AffineTransform(0.33333334f, 0.0f, 0.0f, 
		0.33333334f, 1.1333334f, 0.66666675f));
		shape = new java.awt.geom.Rectangle2D.Double(18.0, 16.0, 13.0, 18.0);
		g.setStroke(new java.awt.BasicStroke(2.0f, 0, 0, 4.0f));
		g.draw(shape);
		shape = new java.awt.geom.Line2D.Float(20.504F, 18.871F, 28.498F, 18.871F);
		g.draw(shape);
		shape = new java.awt.geom.Line2D.Float(20.504F, 22.295F, 28.498F, 22.295F);
		g.draw(shape);
		shape = new java.awt.geom.Line2D.Float(20.504F, 25.939F, 28.498F, 25.939F);
		g.draw(shape);
		shape = new java.awt.geom.Line2D.Float(20.504F, 28.923F, 28.498F, 28.923F);
		g.draw(shape);
		g.setTransform(transformsStack.poll());

	}
	public static int getOriginX() {
		return 0;
	}
	public static int getOriginY() {
		return 0;
	}
	public static int getDefaultWidth() {
		return (int)18.0;
	}
	public static int getDefaultHeight() {
		return (int)18.0;
	}
	  int width = getDefaultWidth();
	  int height = getDefaultHeight();

	  public int getIconHeight() {
	    return height;
	  }

	  public int getIconWidth() {
	    return width;
	  }

	  public void setDimension(final java.awt.Dimension newDimension) {
	    width = newDimension.width;
	    height = newDimension.height;
	  }

	  public void paintIcon(final java.awt.Component c, final java.awt.Graphics g, final int xOffset,
	      final int yOffset) {
	    final java.awt.Graphics2D g2d = (java.awt.Graphics2D) g.create();
	    g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
	        java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.translate(xOffset, yOffset);
	    final double coef1 = (double) width / (double) getDefaultWidth();
	    final double coef2 = (double) height / (double) getDefaultHeight();
	    final double coef = Math.min(coef1, coef2);
	    g2d.clipRect(0, 0, width, height);
	    g2d.scale(coef, coef);
	    paintGraphic(g2d);
	    g2d.dispose();
	  }

}
