/*
 * Paints an 18 by 18 unit graphic, a filled and outlined circle with a small framed box of four
 * lines drawn over it, and exposes it as a resizable icon. paintIcon works on a copy of the
 * caller's Graphics: it clips, scales by the smaller width or height ratio and calls the static
 * paintGraphic. setDimension is the only way the size fields change.
 */
package icons;

public class EditIcon implements org.pushingpixels.flamingo.api.common.icon.ResizableIcon {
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

		// The translation by -1034.3622 cancels the ellipse's y of 1035.362, so the circle
		// occupies (1, 1) to (17, 17) with center (9, 9).
		transformsStack.offer(g.getTransform());
		g.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 
			(float)-1034.3622));

		shape = new java.awt.geom.Ellipse2D.Double(1.0, 1035.3621826171875, 
				16.0, 16.0);
		g.setPaint(new java.awt.Color(9953635));
		g.fill(shape);
		g.setPaint(java.awt.Color.black);
		g.setStroke(new java.awt.BasicStroke(1.0f, 0, 0, 4.0f));
		g.draw(shape);
		g.setTransform(transformsStack.poll());
		transformsStack.offer(g.getTransform());
		// The two transforms combine into a plain scale of about 0.4667 with offset (-2.133,
		// -2.667). The first rotates by 45 degrees, and the second rotates back by 45 degrees
		// while scaling by 0.33; 0.33 times root two is 0.4667. The rectangle at 286 therefore
		// lands at x 6.27 to 12.33 and y 4.8 to 13.2, centered near (9.3, 9.0) over the circle.
		// Its 2-unit stroke draws about 0.93 units wide.
		g.transform(new java.awt.geom.AffineTransform(0.70710677f, 0.70710677f, 
		-0.70710677f, 0.70710677f, 9.0f, (float)-3.727922));

		transformsStack.offer(g.getTransform());
		g.transform(new java.awt.geom.AffineTransform(0.32998317f, (float)-0.32998317, 
		0.32998317f, 0.32998317f, (float)-7.122035, (float)8.622876));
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
