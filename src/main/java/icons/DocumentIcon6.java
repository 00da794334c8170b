/*
 * Paints a fixed vector graphic in a 50 by 50 unit space and exposes it as a resizable icon.
 * paintIcon copies the caller's Graphics and applies antialiasing, the offset, a pixel clip and a
 * uniform scale. It then hands the copy to the static paintGraphic, which draws its shapes in one
 * fixed order so that later fills cover earlier ones. The width and height fields are the only
 * per-instance state. setDimension changes them, and both the reported icon size and the scale
 * factor follow.
 */
package icons;

public class DocumentIcon6 implements org.pushingpixels.flamingo.api.common.icon.ResizableIcon {
	public static void paintGraphic(final java.awt.Graphics2D g) {
		java.awt.Shape shape = null;

		// origAlpha starts at 1.0 and takes the caller's alpha only when the existing composite is
		// a SRC_OVER AlphaComposite. For any other composite the shapes below are drawn at full
		// opacity, because later steps replace the composite with SRC_OVER outright.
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

		// Builds a rounded rectangle spanning x 1.354 to 48.645 and y 8.566 to 41.434. Its corners
		// are cubic curves about 9 units long, e.g. from (1.354, 32.434) to (10.354, 41.434). The
		// same path is rebuilt at 38 and 67, and each later fill paints over this solid one in the
		// same area.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(1.354,32.434);
		((java.awt.geom.GeneralPath)shape).curveTo(1.354,37.405,5.383,41.434,10.354,41.434);
		((java.awt.geom.GeneralPath)shape).lineTo(39.645,41.434);
		((java.awt.geom.GeneralPath)shape).curveTo(44.618,41.434,
				48.645,37.405,48.645,32.434);
		((java.awt.geom.GeneralPath)shape).lineTo(48.645,17.566);
		((java.awt.geom.GeneralPath)shape).curveTo(48.645,12.594999,
				44.618,8.566,39.645,8.566);
		((java.awt.geom.GeneralPath)shape).lineTo(10.354,8.566);
		((java.awt.geom.GeneralPath)shape).curveTo(5.383,8.566,
				1.3540001,12.594999,1.3540001,17.566);
		((java.awt.geom.GeneralPath)shape).lineTo(1.3540001,32.434);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(new java.awt.Color(10526880));
		g.fill(shape);

		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(1.354,32.434);
		((java.awt.geom.GeneralPath)shape).curveTo(1.354,37.405,5.383,41.434,10.354,41.434);
		((java.awt.geom.GeneralPath)shape).lineTo(39.645,41.434);
		((java.awt.geom.GeneralPath)shape).curveTo(44.618,41.434,
				48.645,37.405,48.645,32.434);
		((java.awt.geom.GeneralPath)shape).lineTo(48.645,17.566);
		((java.awt.geom.GeneralPath)shape).curveTo(48.645,12.594999,
				44.618,8.566,39.645,8.566);
		((java.awt.geom.GeneralPath)shape).lineTo(10.354,8.566);
		((java.awt.geom.GeneralPath)shape).curveTo(5.383,8.566,
				1.3540001,12.594999,1.3540001,17.566);
		((java.awt.geom.GeneralPath)shape).lineTo(1.3540001,32.434);
		((java.awt.geom.GeneralPath)shape).closePath();
		// The gradient transform maps x to x minus 1421 and y to minus y minus 1821. The end
		// points therefore land at about (46.17, 37.09) and (4.18, 13.11) in icon units, a
		// diagonal run across the rectangle. NO_CYCLE holds the end colors beyond those points.
		g.setPaint(new java.awt.LinearGradientPaint(
			new java.awt.geom.Point2D.Double(1467.173828125, -1858.08984375), 
			new java.awt.geom.Point2D.Double(1425.175048828125, -1834.109130859375), 
			new float[] { 0.0f, 1.0f }, 
			new java.awt.Color[] { new java.awt.Color(13686894), 
					new java.awt.Color(15985053)}, 
			java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, 
			java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, 
			new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1421.0f, -1821.0f)));
		g.fill(shape);
		g.setPaint(java.awt.Color.black);
		// This 3-unit stroke stays set for the second outline below as well.
		g.setStroke(new java.awt.BasicStroke(3.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER, 4.0f));
		// The stroke is centered on the path, so half of its 3 units falls outside. The left edge
		// at 1.354 reaches -0.146, which the clip set in paintIcon trims at the default scale.
		g.draw(shape);

		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(1.354,32.434);
		((java.awt.geom.GeneralPath)shape).curveTo(1.354,37.405,5.383,41.434,10.354,41.434);
		((java.awt.geom.GeneralPath)shape).lineTo(39.645,41.434);
		((java.awt.geom.GeneralPath)shape).curveTo(44.618,41.434,
				48.645,37.405,48.645,32.434);
		((java.awt.geom.GeneralPath)shape).lineTo(48.645,17.566);
		((java.awt.geom.GeneralPath)shape).curveTo(48.645,12.594999,
				44.618,8.566,39.645,8.566);
		((java.awt.geom.GeneralPath)shape).lineTo(10.354,8.566);
		((java.awt.geom.GeneralPath)shape).curveTo(5.383,8.566,
				1.3540001,12.594999,1.3540001,17.566);
		((java.awt.geom.GeneralPath)shape).lineTo(1.3540001,32.434);
		((java.awt.geom.GeneralPath)shape).closePath();
		// Here the transform maps x to x minus 297 and y to minus y minus 337, turning the end
		// points into (1.354, 25) and (48.645, 25). The result is a horizontal gradient that
		// starts and ends exactly on the rectangle's left and right edges.
		g.setPaint(new java.awt.LinearGradientPaint(
			new java.awt.geom.Point2D.Double(298.3544921875, -362.0), 
			new java.awt.geom.Point2D.Double(345.6455078125, -362.0), 
			new float[] { 0.0f, 1.0f }, 
			new java.awt.Color[] { new java.awt.Color(13686894), 
					new java.awt.Color(15985053)}, 
			java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, 
			java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, 
			new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -297.0f, -337.0f)));
		g.fill(shape);
		g.setPaint(java.awt.Color.black);
		g.draw(shape);

		// alpha is halved and then multiplied by 1.0, so the inset shape below is filled at half
		// the caller's opacity; e.g. origAlpha 0.8 gives 0.4. Each setComposite uses SRC_OVER,
		// replacing whatever composite the caller had.
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, (0.5f * alpha)));
		alpha = (0.5f * alpha);

		g.setComposite(java.awt.AlphaComposite.getInstance(
		java.awt.AlphaComposite.SRC_OVER, (1.0f * alpha)));
		alpha = (1.0f * alpha);
		// Builds an inset rounded rectangle about 2 units inside the outer one, spanning x 3.343
		// to 46.657 and y 9.941 to 40.059. It is only filled, never stroked.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(3.343,31.059);
		((java.awt.geom.GeneralPath)shape).curveTo(3.343,36.03,7.3719997,40.059,12.343,40.059);
		((java.awt.geom.GeneralPath)shape).lineTo(37.656998,40.059);
		((java.awt.geom.GeneralPath)shape).curveTo(42.628,40.059,
				46.656998,36.03,46.656998,31.058998);
		((java.awt.geom.GeneralPath)shape).lineTo(46.656998,18.941);
		((java.awt.geom.GeneralPath)shape).curveTo(46.656998,13.969999,
				42.628,9.941,37.656998,9.941);
		((java.awt.geom.GeneralPath)shape).lineTo(12.343,9.941);
		((java.awt.geom.GeneralPath)shape).curveTo(7.372,9.941,
				3.3430004,13.969999,3.3430004,18.941);
		((java.awt.geom.GeneralPath)shape).lineTo(3.3430004,31.059);
		((java.awt.geom.GeneralPath)shape).closePath();
		// The transform matches the one at 52, so the end points become (3.343, 25) and (46.657,
		// 25), spanning the inset rectangle's width. The second color is built with hasalpha true,
		// so its opacity comes from the top byte of the int instead of defaulting to opaque.
		g.setPaint(new java.awt.LinearGradientPaint(
			new java.awt.geom.Point2D.Double(1424.3427734375, -1846.0), 
			new java.awt.geom.Point2D.Double(1467.6572265625, -1846.0), 
			new float[] { 0.0f, 1.0f }, 
			new java.awt.Color[] { java.awt.Color.white, 
					new java.awt.Color(16777215, true)}, 
			java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, 
			java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, 
			new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, -1421.0f, -1821.0f)));
		g.fill(shape);

		// Dividing by 0.5 undoes the halving, so alpha returns to origAlpha (0.4 back to 0.8 in
		// the example above). The remaining strokes and fills then use the caller's opacity.
		alpha = (alpha / 0.5f);
		g.setComposite(java.awt.AlphaComposite.getInstance(
			java.awt.AlphaComposite.SRC_OVER, alpha));
		// Builds an open path with no closePath. It runs from (22.662, 24.174) around a small
		// rounded box and stops at (22.662, 21.122), leaving a gap in the left side that the line
		// built at 158 passes through at y 22.741. The group is drawn twice, here in one color and
		// at 166 in black, with the black copy on top.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(22.662,24.174);
		((java.awt.geom.GeneralPath)shape).lineTo(22.662,24.712);
		((java.awt.geom.GeneralPath)shape).lineTo(22.662,26.717);
		((java.awt.geom.GeneralPath)shape).curveTo(22.662,27.620998,
				23.396,28.353998,24.300001,28.353998);
		((java.awt.geom.GeneralPath)shape).lineTo(34.113,28.353998);
		((java.awt.geom.GeneralPath)shape).curveTo(35.017,28.353998,
				35.751,27.621998,35.751,26.717);
		((java.awt.geom.GeneralPath)shape).lineTo(35.751,24.711998);
		((java.awt.geom.GeneralPath)shape).lineTo(35.751,19.991999);
		((java.awt.geom.GeneralPath)shape).lineTo(35.751,17.987999);
		((java.awt.geom.GeneralPath)shape).curveTo(35.751,17.084,
				35.017998,16.349998,34.113,16.349998);
		((java.awt.geom.GeneralPath)shape).lineTo(24.3,16.349998);
		((java.awt.geom.GeneralPath)shape).curveTo(23.396,16.349998,
				22.661999,17.083998,22.661999,17.987999);
		((java.awt.geom.GeneralPath)shape).lineTo(22.661999,19.991999);
		((java.awt.geom.GeneralPath)shape).lineTo(22.661999,21.121998);
		g.setPaint(new java.awt.Color(9803157));
		// The integer arguments 0, 0 are BasicStroke.CAP_BUTT and JOIN_MITER. This 1-unit stroke
		// stays in effect for every remaining draw call.
		g.setStroke(new java.awt.BasicStroke(1.0f, 0, 0, 4.0f));
		g.draw(shape);
		// Builds a closed triangle with its tip at (31.833, 22.741). The line at 158 starts at x
		// 28.208, just inside this triangle.
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(27.938,19.533);
		((java.awt.geom.GeneralPath)shape).lineTo(31.833,22.741);
		((java.awt.geom.GeneralPath)shape).lineTo(27.938,25.949);
		((java.awt.geom.GeneralPath)shape).closePath();
		g.setPaint(new java.awt.Color(9013641));
		g.fill(shape);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(28.208,22.741);
		((java.awt.geom.GeneralPath)shape).lineTo(17.037,22.741);
		((java.awt.geom.GeneralPath)shape).curveTo(16.133001,22.741,
				15.399,23.474998,15.399,24.379);
		((java.awt.geom.GeneralPath)shape).lineTo(15.399,26.383);
		((java.awt.geom.GeneralPath)shape).lineTo(15.399,34.85);
		// Uses the paint set at 156, since nothing resets it after the triangle fill.
		g.draw(shape);
		// Builds the same box as at 129 shifted about 0.4 left and 0.35 up; e.g. the start moves
		// from (22.662, 24.174) to (22.264, 23.824).
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(22.264,23.824);
		((java.awt.geom.GeneralPath)shape).lineTo(22.264,24.362999);
		((java.awt.geom.GeneralPath)shape).lineTo(22.264,26.369);
		((java.awt.geom.GeneralPath)shape).curveTo(22.264,27.271,
				22.997,28.005,23.902,28.005);
		((java.awt.geom.GeneralPath)shape).lineTo(33.715,28.005);
		((java.awt.geom.GeneralPath)shape).curveTo(34.619,28.005,
				35.354,27.272,35.354,26.369);
		((java.awt.geom.GeneralPath)shape).lineTo(35.354,24.362999);
		((java.awt.geom.GeneralPath)shape).lineTo(35.354,19.643);
		((java.awt.geom.GeneralPath)shape).lineTo(35.354,17.638);
		((java.awt.geom.GeneralPath)shape).curveTo(35.354,16.734001,
				34.621,16.0,33.715,16.0);
		((java.awt.geom.GeneralPath)shape).lineTo(23.902,16.0);
		((java.awt.geom.GeneralPath)shape).curveTo(22.998001,16.0,
				22.264,16.734,22.264,17.638);
		((java.awt.geom.GeneralPath)shape).lineTo(22.264,19.643002);
		((java.awt.geom.GeneralPath)shape).lineTo(22.264,20.772001);
		g.setPaint(java.awt.Color.black);
		g.draw(shape);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(27.538,19.183);
		((java.awt.geom.GeneralPath)shape).lineTo(31.436,22.392);
		((java.awt.geom.GeneralPath)shape).lineTo(27.538,25.6);
		((java.awt.geom.GeneralPath)shape).closePath();
		// Filled with the black paint set at 185.
		g.fill(shape);
		shape = new java.awt.geom.GeneralPath();
		((java.awt.geom.GeneralPath)shape).moveTo(27.811,22.392);
		((java.awt.geom.GeneralPath)shape).lineTo(16.638,22.392);
		((java.awt.geom.GeneralPath)shape).curveTo(15.734,22.392,
				15.0,23.125,15.0,24.03);
		((java.awt.geom.GeneralPath)shape).lineTo(15.0,26.034);
		((java.awt.geom.GeneralPath)shape).lineTo(15.0,34.5);
		g.draw(shape);

	}
	public static int getOriginX() {
		return 0;
	}
	public static int getOriginY() {
		return 0;
	}
	/**
	 * This is the default size in the graphic's own units. paintIcon divides the current size by
	 * these values to get the scale.
	 */
	public static int getDefaultWidth() {
		return (int)50.0;
	}
	public static int getDefaultHeight() {
		return (int)50.0;
	}
	  /**
	   * The instance size starts at the 50 by 50 default and changes only through setDimension.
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
	   * Stores both values as given. The graphic itself keeps its aspect ratio because paintIcon
	   * scales by the smaller ratio.
	   */
	  public void setDimension(final java.awt.Dimension newDimension) {
	    width = newDimension.width;
	    height = newDimension.height;
	  }

	  public void paintIcon(final java.awt.Component c, final java.awt.Graphics g, final int xOffset,
	      final int yOffset) {
	    // Working on a copy from create() keeps the hint, translation, clip, scale and composite
	    // changes off the caller's Graphics. dispose at the end releases the copy.
	    final java.awt.Graphics2D g2d = (java.awt.Graphics2D) g.create();
	    g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
	        java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.translate(xOffset, yOffset);
	    // Using the smaller ratio keeps the 50 by 50 graphic square. A size of 100 by 60 gives
	    // ratios 2.0 and 1.2, so the scale is 1.2 and the graphic spans 60 by 60 pixels, leaving
	    // the unused width empty. A zero width or height makes the scale 0.
	    final double coef1 = (double) width / (double) getDefaultWidth();
	    final double coef2 = (double) height / (double) getDefaultHeight();
	    final double coef = Math.min(coef1, coef2);
	    // The clip is set before scaling, so it is in pixels and bounds painting to the icon's
	    // reported width and height.
	    g2d.clipRect(0, 0, width, height);
	    g2d.scale(coef, coef);
	    paintGraphic(g2d);
	    g2d.dispose();
	  }

}
