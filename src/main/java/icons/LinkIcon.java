/*
 * Draws, on a 22-by-22 grid, two overlapping page rectangles and a chain of two rounded loops over
 * them. The loops are painted twice: first a flat grey copy, then a gradient copy shifted about a
 * third of a unit up and left. The grey copy shows only as an edge along the lower right.
 * paintLink works in these fixed units. paintIcon fits them to the stored size by moving and
 * evenly scaling a copy of the Graphics, and setDimension changes that size for the next paint.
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

public class LinkIcon implements ResizableIcon {

	/**
	 * Painting order decides what is visible, because each shape covers the ones before it: back
	 * page, front page, grey loops, gradient loops. The stroke and paint set here stay on g2d
	 * after return.
	 */
	public static void paintLink(Graphics2D g2d) {
		float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) (origComposite);
			int rule = origAlphaComposite.getRule();
			if (rule == AlphaComposite.SRC_OVER)
				origAlpha = origAlphaComposite.getAlpha();
		}

		LinkedList<Shape> clipAreaStack = new LinkedList<Shape>();

		// The back page covers x 2.469 to 16.178 and y 0.514 to 18.013.
		Rectangle2D.Double rect = new Rectangle2D.Double(2.4690001010894775,
				0.5139999985694885, 13.708999633789062, 17.499000549316406);
		// fill: color:fff
		g2d.setPaint(Color.WHITE);
		// The rectangle is filled first and then outlined, so the 1-unit outline straddles the
		// fill edge, half inside and half outside.
		g2d.fill(rect);
		// draw: color:818181
		g2d.setPaint(new Color(8487297));
		// This stroke is also used for the front page's outline. It is replaced only before the
		// last draw.
		g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(rect);
		// The front page sits about 3.355 right of and 3.5 below the back page, covering its
		// lower-right part. It reaches x 19.531 and y 21.514, inside the 22-unit grid.
		Rectangle2D.Double rect2 = new Rectangle2D.Double(5.823999881744385,
				4.013999938964844, 13.706999778747559, 17.5);
		// fill: gradient:linear(292.6777);fff0efef@0.0000;fff7f9fb@1.0000
		g2d
				.setPaint(new LinearGradientPaint(
						new Point2D.Double(292.6777038574219, -367.8037109375),
						new Point2D.Double(292.6777038574219,
								-351.9273986816406),
						new float[] { 0.0F, 1.0F },
						new Color[] { new Color(15790063), new Color(16251387) },
						MultipleGradientPaint.CycleMethod.NO_CYCLE,
						MultipleGradientPaint.ColorSpaceType.SRGB,
						new AffineTransform(1.0F, 0.0F, 0.0F, -1.0F, -280.0F,
								-347.0F)));
		// The gradient's own transform maps its ends to (12.68, 20.80) and (12.68, 4.93). The
		// first colour is therefore at the bottom and the second at the top. With NO_CYCLE, rows
		// above 4.93 or below 20.80 keep the end colours.
		g2d.fill(rect2);
		// draw: color:818181
		g2d.setPaint(new Color(8487297));
		g2d.draw(rect2);

		// Holds two closed subpaths, one per loop, each built from straight segments and cubic
		// Bezier curves. The first ends with closePath before the moveTo that starts the second,
		// so the two are not joined by a line.
		GeneralPath path = new GeneralPath();
		path.moveTo(17.787, 12.643);
		path.lineTo(15.661001, 14.768999);
		path.curveTo(14.487001, 15.943999, 12.583001,
				15.943999, 11.411001, 14.768999);
		path.curveTo(11.225001, 14.584999,
				11.081001, 14.375999, 10.955001,
				14.161999);
		path.lineTo(11.941001, 13.175999);
		path.curveTo(11.988001, 13.127998,
				12.047001, 13.099998,
				12.101001, 13.068998);
		path.curveTo(12.170001, 13.302999,
				12.2890005, 13.522999, 12.472001,
				13.706999);
		path
				.curveTo(13.060001, 14.292999, 14.014001,
						14.292999, 14.597001,
						13.706999);
		path.lineTo(16.724, 11.580999);
		path.curveTo(17.310001, 10.995999,
				17.310001, 10.042999, 16.724,
				9.455999);
		path.curveTo(16.138, 8.869999, 15.185001,
				8.869999, 14.597001, 9.455999);
		path.lineTo(13.842001, 10.211999);
		path
				.curveTo(13.229001, 9.973999, 12.569001, 9.907999,
						11.925001, 10.003999);
		path.lineTo(13.535001, 8.392999);
		path.curveTo(14.709001, 7.218999,
				16.611, 7.218999,
				17.786001, 8.392999);
		path.curveTo(18.961, 9.566, 18.961,
				11.47, 17.787, 12.643);
		path.closePath();
		// The second loop starts here; it is built like the first but mirrored toward the lower
		// left.
		path.moveTo(12.167, 16.137);
		path.lineTo(11.411, 16.894999);
		path.curveTo(10.825, 17.480999, 9.872, 17.480999,
				9.286, 16.892998);
		path.curveTo(8.7, 16.307999, 8.7, 15.3569975,
				9.286, 14.768997);
		path.lineTo(11.411, 12.642998);
		path.curveTo(11.997001, 12.054997, 12.950001,
				12.056997, 13.536, 12.642998);
		path.curveTo(13.719, 12.826998,
				13.839001, 13.047997, 13.906, 13.280998);
		path.curveTo(13.965, 13.2509985, 14.02, 13.223998,
				14.067, 13.175999);
		path.lineTo(15.054001, 12.187999);
		path.curveTo(14.928, 11.972999, 14.783001, 11.765999,
				14.597001, 11.580998);
		path.curveTo(13.424001, 10.407998,
				11.521001, 10.407998,
				10.347001, 11.580998);
		path.lineTo(8.222001, 13.706999);
		path.curveTo(7.0480013, 14.879999,
				7.0480013, 16.785, 8.222001, 17.957998);
		path.curveTo(9.395001, 19.132998,
				11.300001, 19.132998,
				12.4730015, 17.957998);
		path.lineTo(14.084002, 16.348999);
		path.curveTo(13.44, 16.441, 12.778,
				16.378, 12.167, 16.137);
		path.closePath();
		// fill: color:a7a9ac
		g2d.setPaint(new Color(10987948));
		// Filled and not outlined; most of this fill is then covered by the next shape.
		g2d.fill(path);

		// The same outline shifted by about (-0.326, -0.325); for example, the start (17.787,
		// 12.643) becomes (17.461, 12.318). Drawn on top, it leaves the grey copy visible only
		// along the lower-right edges.
		GeneralPath path2 = new GeneralPath();
		path2.moveTo(17.461, 12.318);
		path2.lineTo(15.335001, 14.441999);
		path2.curveTo(14.162001, 15.617,
				12.257001, 15.617,
				11.084002, 14.441999);
		path2.curveTo(10.898002, 14.254999,
				10.754002, 14.049, 10.628001, 13.834999);
		path2.lineTo(11.614001, 12.848999);
		path2.curveTo(11.663001, 12.799999, 11.720001, 12.771999, 11.775002,
				12.741999);
		path2.curveTo(11.843001, 12.975999, 11.962002, 13.197999,
				12.146002, 13.379999);
		path2.curveTo(12.733002, 13.964999, 13.687002,
				13.964999, 14.272001,
				13.379999);
		path2.lineTo(16.398, 11.254999);
		path2.curveTo(16.984001, 10.668999,
				16.984001, 9.714999, 16.397001,
				9.129);
		path2.curveTo(15.811001, 8.542999, 14.858002,
				8.542999, 14.272001, 9.13);
		path2.lineTo(13.516002, 9.886);
		path2.curveTo(12.902001, 9.648,
				12.242002, 9.582,
				11.599002, 9.677);
		path2.lineTo(13.209002, 8.067);
		path2.curveTo(14.382002, 6.8940005, 16.286001, 6.8940005,
				17.460001, 8.067);
		path2.curveTo(18.635, 9.24,
				18.635, 11.143, 17.461,
				12.318);
		path2.closePath();
		path2.moveTo(11.841, 15.812);
		path2.lineTo(11.085, 16.568);
		path2.curveTo(10.498, 17.153, 9.544,
				17.153, 8.959, 16.568);
		path2.curveTo(8.372999, 15.9800005, 8.372,
				15.029001, 8.959, 14.442001);
		path2.lineTo(11.084999, 12.318001);
		path2.curveTo(11.671999, 11.7300005,
				12.622999, 11.7300005,
				13.209, 12.318001);
		path2.curveTo(13.393, 12.500001,
				13.513, 12.721001, 13.580999,
				12.954);
		path2.curveTo(13.636, 12.9210005, 13.695, 12.894,
				13.740999, 12.849001);
		path2.lineTo(14.727999, 11.860001);
		path2.curveTo(14.601998, 11.645, 14.456999, 11.438001,
				14.271998, 11.253);
		path2.curveTo(13.097999, 10.08,
				11.195998, 10.08,
				10.020998, 11.254001);
		path2.lineTo(7.895998, 13.379001);
		path2.curveTo(6.720998, 14.552001,
				6.720998, 16.457, 7.894998, 17.629002);
		path2.curveTo(9.069998, 18.805002, 10.973998,
				18.805002, 12.146997, 17.629002);
		path2.lineTo(13.756997, 16.021002);
		path2.curveTo(13.114, 16.114,
				12.454, 16.049, 11.841,
				15.812);
		path2.closePath();
		// The transform is the identity, so the gradient runs in grid units, diagonally from white
		// at (9.99, 10.16) to the second colour at (16.09, 16.26). Points past either end keep the
		// end colours.
		g2d.setPaint(new LinearGradientPaint(new Point2D.Double(
				9.991700172424316, 10.161600112915039), new Point2D.Double(
				16.08989906311035, 16.25979995727539), new float[] { 0.0F,
				1.0F }, new Color[] { Color.WHITE, new Color(15132648) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform()));
		g2d.fill(path2);
		// draw: color:747575
		g2d.setPaint(new Color(7632245));
		// The half-unit stroke is thinner than the page outlines. It stays set on g2d when the
		// method returns.
		g2d.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(path2);

	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
		return 0;
	}

	/**
	 * Width of the drawing space that paintIcon's ratio divides by.
	 */
	public static int getDefaultWidth() {
		return 22;
	}

	/**
	 * Height of the drawing space that paintIcon's ratio divides by.
	 */
	public static int getDefaultHeight() {
		return 22;
	}

	/**
	 * Default size until setDimension replaces it.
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
	 * No checks are made; a zero dimension makes the scale 0 and nothing is drawn.
	 */
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The copy takes every paint, stroke and transform change, and dispose discards them, so g
		// is unchanged afterwards.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// For example, 22 by 44 gives ratios 1 and 2, so the scale is 1 and the drawing stays 22
		// by 22 at the top.
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		paintLink(g2d);
		g2d.dispose();
	}
}
