/*
 * Paints a 30x30-grid picture from rectangles drawn back to front: a thin grey bar along the
 * bottom, a large framed panel with a vertical grey gradient, and two smaller blue panels. Each
 * blue panel has a light grey strip drawn behind it and a lighter inset gradient drawn on top.
 * Several gradients share one flipping transform, so their points are written in a foreign
 * coordinate space. paintIcon translates to (x, y), clips to the pixel size, scales by the smaller
 * ratio to the 30-unit default and calls paintContent.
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
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class ServerIcon implements ResizableIcon {
	
	public static void paintContent(Graphics2D g){
		
		Shape clip = null;
		
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		LinkedList<Shape> surfaceShapes = new LinkedList<Shape>();
		
		// A bar 0.555 units tall starting at y 28.445, just below the large panel's outline.
		Rectangle2D.Double shadow = new Rectangle2D.Double(0.9779999852180481, 28.44499969482422, 28.631999969482422, 0.5550000071525574);
		g.setPaint(new Color(0xb3b3b3));
		g.fill(shadow);
		
		Rectangle2D.Double rect = new Rectangle2D.Double(1.5740000009536743, 0.9990000128746033, 27.520000457763672, 27.099000930786133);
		// The transform maps (x, y) to (x − 577.05, −y − 719.36). The start maps to (15.33, 27.39)
		// and the end maps to (15.33, 1.64), giving LIGHT_GRAY near the bottom fading to 0xefefef
		// near the top.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(592.388671875, -746.75), new Point2D.Double(592.388671875, -721.0020751953125), new float[] { 0.0f,1.0f }, new Color[] { Color.LIGHT_GRAY,new Color(0xefefef) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-577.0547f,-719.3613f)));
		g.fill(rect);
		g.setPaint(Color.GRAY);
		// The 2-unit stroke is centred on the edge, so it reaches 1 unit outside the rectangle.
		// The right edge at 29.094 therefore extends to about 30.09, past the clip in paintIcon at
		// default size.
		g.setStroke(new BasicStroke(2.0f ,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g.draw(rect);
		
		// Drawn before rect0, so rect0 and its outline paint over it.
		Rectangle2D.Double strip0 = new Rectangle2D.Double(4.26200008392334, 24.18000030517578, 14.288999557495117, 2.115999937057495);
		g.setPaint(Color.LIGHT_GRAY);
		g.fill(strip0);
		
		Rectangle2D.Double rect0 = new Rectangle2D.Double(4.599999904632568, 17.06599998474121, 13.630999565124512, 8.807000160217285);
		// Under the shared transform, the ends map to x 4.60 and x 18.23, which are exactly
		// rect0's left and right edges. The fill therefore runs from 0x8db9ec at the left to
		// 0x0550d3 at the right.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(581.654296875, -740.8311157226562), new Point2D.Double(595.2860717773438, -740.8311157226562), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec),new Color(0x0550d3) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-577.0547f,-719.3613f)));
		g.fill(rect0);
		g.setPaint(new Color(0x34559c));
		// This 1-unit stroke is still in effect when rect1 is outlined, as no stroke is set
		// between the two draws.
		g.setStroke(new BasicStroke(1.0f ,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
		g.draw(rect0);
		
		Rectangle2D.Double strip1 = new Rectangle2D.Double(15.902999877929688, 9.911999702453613, 11.178999900817871, 2.115000009536743);
		g.setPaint(Color.LIGHT_GRAY);
		g.fill(strip1);
		
		// Same construction as rect0, with gradient ends mapping to x 16.24 and 26.74, rect1's
		// left and right edges.
		Rectangle2D.Double rect1 = new Rectangle2D.Double(16.243000030517578, 2.7990000247955322, 10.5, 8.807000160217285);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(593.2979125976562, -726.5634765625), new Point2D.Double(603.7979125976562, -726.5634765625), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec),new Color(0x0550d3) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-577.0547f,-719.3613f)));
		g.fill(rect1);
		g.setPaint(new Color(0x34559c));
		g.draw(rect1);
		
		// Inset within rect1 and filled after it, with a lighter end colour, so a rim of rect1's
		// darker gradient stays visible around it.
		Rectangle2D.Double rect2 = new Rectangle2D.Double(16.920000076293945, 3.328000068664551, 9.145999908447266, 7.49399995803833);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(593.974609375, -726.4365234375), new Point2D.Double(603.1201171875, -726.4365234375), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec),new Color(0x388bdd) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-577.0547f,-719.3613f)));
		g.fill(rect2);
		
		// The same inset treatment for rect0: it spans x 5.23 to 17.68 inside rect0's 4.60 to
		// 18.23.
		Rectangle2D.Double rect20 = new Rectangle2D.Double(5.234000205993652, 17.722999572753906, 12.449000358581543, 7.49399995803833);
		g.setPaint(new LinearGradientPaint(new Point2D.Double(582.2891235351562, -740.8311157226562), new Point2D.Double(594.7373046875, -740.8311157226562), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x8db9ec),new Color(0x388bdd) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-577.0547f,-719.3613f)));
		g.fill(rect20);

	}
	

	public static int getMinimumWidth() {
		return 0;
	}

	public static int getMinimumHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 30;
	}

	public static int getDefaultHeight() {
		return 30;
	}

	int width = getDefaultWidth();
	int height = getDefaultHeight();

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	public void setDimension(Dimension dim) {
		this.width = dim.width;
		this.height = dim.height;
	}

	public void paintIcon(Component component, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.translate(x, y);

		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// In pixel units, because it comes before scale; anything outside width x height at the
		// requested corner is cut.
		g2d.clipRect(0, 0, this.width, this.height);
		
		g2d.scale(coef, coef);
		
		paintContent(g2d);
		
		g2d.dispose();
	}	
}
