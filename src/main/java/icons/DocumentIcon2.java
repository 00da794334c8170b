/*
 * Paints a fixed vector picture of a page with a folded top-right corner, holding a small chart of
 * boxes linked by lines and arrows, and exposes it as a Flamingo resizable icon. The artwork is
 * laid out in a 40 by 60 unit design space. paintIcon works on a copy of the caller's graphics: it
 * moves to the requested origin, scales uniformly to the size last given to setDimension, and then
 * calls paintArtwork. paintArtwork fills and strokes each shape in turn, so later shapes cover
 * earlier ones. The only per-instance state is the width and height pair.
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
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Deque;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DocumentIcon2 implements ResizableIcon
{
	/**
	 * Draws in design units, so the caller must already have applied any translation and scale. It
	 * changes the paint, stroke and composite on g and leaves them changed, which is why paintIcon
	 * passes a disposable copy. The alpha of every layer is multiplied by the alpha the caller
	 * set, so a faded icon stays faded throughout.
	 */
	public static void paintArtwork( Graphics2D g )
	{
		Shape shape = null;
		Paint paint = null;
		Stroke stroke = null;

		// Stays 1 unless the incoming composite is a plain SRC_OVER alpha composite; any other
		// rule or composite class is ignored, and each layer then uses only its own alpha.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if( origComposite instanceof AlphaComposite )
		{
			AlphaComposite origAlphaComposite = (AlphaComposite)origComposite;
			if( origAlphaComposite.getRule() == AlphaComposite.SRC_OVER )
				origAlpha = origAlphaComposite.getAlpha();
		}

		Deque<AffineTransform> trasformStack = new LinkedList<AffineTransform>();

		Shape background = new GeneralPath();
		paint = new Color( 0x141515 );
		g.setPaint( paint );
		g.fill( background );
		
		
		// Grey backing rectangle, offset slightly from the page and drawn at 21 percent opacity as
		// a shadow; with a caller alpha of 0.5 it ends up at 0.105.
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.21f * origAlpha ) );

		// rect
		shape = new Rectangle2D.Double( 3.9660000801086426, 4.599999904632568, 35.159000396728516, 48.87799835205078 );
		paint = new Color( 0x9c9c9c );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x515961 );
		g.setPaint( paint );
		stroke = new BasicStroke( 1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4 );
		g.setStroke( stroke );
		g.draw( shape );

		// Full opacity again for the page itself.
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f * origAlpha ) );
		
		// Page outline: a pentagon whose cut edge from (28.716, 6.521) to (36.857, 16.564) forms
		// the folded corner, filled near-white and outlined with a width-2 stroke.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 1.417, 6.521);
		((GeneralPath)shape).lineTo( 28.716, 6.521);
		((GeneralPath)shape).lineTo( 36.857, 16.564);
		((GeneralPath)shape).lineTo( 36.857, 55.398);
		((GeneralPath)shape).lineTo( 1.417, 55.398);
		((GeneralPath)shape).closePath();
		paint = new Color( 0xf7f7f7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0xb6a404 );
		g.setPaint( paint );
		stroke = new BasicStroke( 2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4 );
		g.setStroke( stroke );
		g.draw( shape );

		// Inner face, inset about 1.5 units from the outline, so the outline's stroke shows as a
		// border around the gradient.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 3.171, 8.001 );
		((GeneralPath)shape).lineTo( 26.541, 8.001 );
		((GeneralPath)shape).lineTo( 35.454, 19.156 );
		((GeneralPath)shape).lineTo( 35.454, 53.934 );
		((GeneralPath)shape).lineTo( 3.171, 53.934 );
		((GeneralPath)shape).closePath();
		// The gradient transform maps (x, y) to (x - 286, -y - 306), so the endpoints land at
		// (3.171, 30.967) and (35.454, 30.967), exactly the left and right edges of this face,
		// giving a left-to-right fade.
		paint = new LinearGradientPaint( new Point2D.Double( 289.1708984375, -336.96728515625 ), new Point2D.Double( 321.4541015625, -336.96728515625 ), new float[] { 0.0f,1.0f }, new Color[] { new Color( 0xebdb66 ),new Color( 0xf2eab0 ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		// Half opacity for the shading strip under the fold.
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.5f * origAlpha ) );
		
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 23.521, 8.014 );
		((GeneralPath)shape).lineTo( 35.454, 21.39 );
		((GeneralPath)shape).lineTo( 35.454, 18.67 );
		((GeneralPath)shape).lineTo( 26.189, 8.014 );
		((GeneralPath)shape).closePath();
		// With the same flip transform the endpoints map to about (36.99, 9.11) and (27.86,
		// 15.91), so black fades diagonally to transparent 78 percent of the way along, darkening
		// only the strip's upper-right end.
		paint = new LinearGradientPaint( new Point2D.Double( 322.9862976074219, -315.1073913574219 ), new Point2D.Double( 313.8641052246094, -321.9139099121094 ), new float[] { 0.0f,0.7826f }, new Color[] { Color.BLACK,new Color( 0x0,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		// Restores full opacity before the thin shadow bar below the fold.
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 1.0f * origAlpha ) );

		shape = new Rectangle2D.Double( 27.520999908447266, 17.392000198364258, 8.47599983215332, 1.3650000095367432 );
		// The endpoints map to x 31.76 with y running from 21.74 to 16.69, so the gradient runs
		// vertically from black at the bottom to transparent near y 17.79.
		paint = new LinearGradientPaint( new Point2D.Double( 317.7597961425781, -327.7421875 ), new Point2D.Double( 317.7597961425781, -322.69049072265625 ), new float[] { 0.0f,0.7826f }, new Color[] { Color.BLACK,new Color( 0x0,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		// Open path: fill closes it implicitly into the fold triangle, while draw traces only the
		// two edges and leaves the diagonal unstroked. The draw reuses the width-2 stroke set for
		// the page outline.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 27.943, 7.012 );
		((GeneralPath)shape).lineTo( 27.943, 17.791 );
		((GeneralPath)shape).lineTo( 36.366, 17.791 );
		paint = new Color( 0xf7f7f7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0xb6a404 );
		g.setPaint( paint );
		g.draw( shape );

		// Two nested triangles shade the fold, the darker outer one first; the lighter inner one
		// must be drawn second so it lands on top.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 28.75, 17.058 );
		((GeneralPath)shape).lineTo( 28.75, 7.745 );
		((GeneralPath)shape).lineTo( 36.366, 17.058 );
		((GeneralPath)shape).closePath();
		paint = new Color( 0xe2cc30 );
		g.setPaint( paint );
		g.fill( shape );

		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 29.262, 16.468 );
		((GeneralPath)shape).lineTo( 29.262, 9.392 );
		((GeneralPath)shape).lineTo( 35.049, 16.468 );
		((GeneralPath)shape).closePath();
		paint = new Color( 0xf1e58f );
		g.setPaint( paint );
		g.fill( shape );

		// From here on the width-1 stroke stays in effect for every draw, and the grey paint set
		// here is reused by the following connector paths without being set again.
		shape = new Line2D.Float( 18.198f, 24.555f, 18.198f, 27.5f );
		paint = new Color( 0x565b63 );
		g.setPaint( paint );
		stroke = new BasicStroke( 1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4 );
		g.setStroke( stroke );
		g.draw( shape );

		// Connector elbows from the top box down to the two boxes of the middle row; the
		// horizontal run at y 27.27 joins both.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 24.626, 31.283 );
		((GeneralPath)shape).lineTo( 24.626, 27.27 );
		((GeneralPath)shape).lineTo( 15.118, 27.27 );
		g.draw( shape );

		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 21.277, 27.27 );
		((GeneralPath)shape).lineTo( 18.197, 27.27 );
		((GeneralPath)shape).lineTo( 11.77, 27.27 );
		((GeneralPath)shape).lineTo( 11.77, 31.283 );
		g.draw( shape );

		// Top box: light purple fill, then a dark purple outline. The outline leaves the paint
		// purple, so the next connector resets it to grey.
		shape = new Rectangle2D.Double( 11.968000411987305, 20.430999755859375, 12.458000183105469, 4.7870001792907715 );
		paint = new Color( 0xe0bef7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x952ce6 );
		g.setPaint( paint );
		g.draw( shape );

		shape = new Line2D.Float( 21.163f, 30.923f, 21.163f, 41.256f );
		paint = new Color( 0x565b63 );
		g.setPaint( paint );
		g.draw( shape );

		// Filled chevron arrowhead for the line above; its tip reaches y 42.083, just past the top
		// edge of the bottom row at 41.963.
		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 21.934, 39.923 );
		((GeneralPath)shape).lineTo( 21.164, 41.256 );
		((GeneralPath)shape).lineTo( 20.395, 39.923 );
		((GeneralPath)shape).lineTo( 20.103, 39.418 );
		((GeneralPath)shape).lineTo( 19.624, 39.418 );
		((GeneralPath)shape).lineTo( 20.395, 40.751 );
		((GeneralPath)shape).lineTo( 21.164, 42.083 );
		((GeneralPath)shape).lineTo( 21.934, 40.751 );
		((GeneralPath)shape).lineTo( 22.703, 39.418 );
		((GeneralPath)shape).lineTo( 22.225, 39.418 );
		((GeneralPath)shape).closePath();
		g.fill( shape );

		// Same arrow shifted left by about 12.29 units for the left column.
		shape = new Line2D.Float( 8.869f, 30.923f, 8.869f, 41.256f );
		g.draw( shape );

		shape = new GeneralPath();
		((GeneralPath)shape).moveTo( 9.64, 39.923 );
		((GeneralPath)shape).lineTo( 8.87, 41.256 );
		((GeneralPath)shape).lineTo( 8.101, 39.923 );
		((GeneralPath)shape).lineTo( 7.809, 39.418 );
		((GeneralPath)shape).lineTo( 7.33, 39.418 );
		((GeneralPath)shape).lineTo( 8.101, 40.751 );
		((GeneralPath)shape).lineTo( 8.87, 42.083 );
		((GeneralPath)shape).lineTo( 9.64, 40.751 );
		((GeneralPath)shape).lineTo( 10.408, 39.418 );
		((GeneralPath)shape).lineTo( 9.931, 39.418 );
		((GeneralPath)shape).closePath();
		g.fill( shape );

		// The four lower boxes repeat the top box's fill-then-outline pattern, two in a row at y
		// 29.626 and two at y 41.963.
		shape = new Rectangle2D.Double( 6.828999996185303, 29.625999450683594, 9.880999565124512, 4.7870001792907715 );
		paint = new Color( 0xe0bef7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x952ce6 );
		g.setPaint( paint );
		g.draw( shape );

		shape = new Rectangle2D.Double( 19.68600082397461, 29.625999450683594, 9.880000114440918, 4.7870001792907715 );
		paint = new Color( 0xe0bef7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x952ce6 );
		g.setPaint( paint );
		g.draw( shape );

		shape = new Rectangle2D.Double( 9.793999671936035, 41.9630012512207, 9.880999565124512, 4.7870001792907715 );
		paint = new Color( 0xe0bef7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x952ce6 );
		g.setPaint( paint );
		g.draw( shape );

		shape = new Rectangle2D.Double( 21.915000915527344, 41.9630012512207, 9.880999565124512, 4.7870001792907715 );
		paint = new Color( 0xe0bef7 );
		g.setPaint( paint );
		g.fill( shape );
		paint = new Color( 0x952ce6 );
		g.setPaint( paint );
		g.draw( shape );
		
		

		// Half opacity for a gloss layer laid over each box.
		g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.5f * origAlpha ) );

		shape = new Rectangle2D.Double( 11.968000411987305, 20.430999755859375, 12.458000183105469, 4.7870001792907715 );
		// The endpoints map to x 11.968 and 24.426 at y 22.824, the left and right edges of the
		// top box, so opaque white fades to clear across its width. The overlays below do the same
		// for the other four boxes, some slightly narrower than the box they cover.
		paint = new LinearGradientPaint( new Point2D.Double( 297.9678039550781, -328.8241882324219 ), new Point2D.Double( 310.4258117675781, -328.8241882324219 ), new float[] { 0.0f,1.0f }, new Color[] { Color.WHITE,new Color( 0xffffff,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		shape = new Rectangle2D.Double( 6.828999996185303, 29.645999908447266, 9.694000244140625, 4.788000106811523 );
		paint = new LinearGradientPaint( new Point2D.Double( 292.8291015625, -338.0400085449219 ), new Point2D.Double( 302.5234069824219, -338.0400085449219 ), new float[] { 0.0f,1.0f }, new Color[] { Color.WHITE,new Color( 0xffffff,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		shape = new Rectangle2D.Double( 19.77899932861328, 29.645999908447266, 9.694000244140625, 4.788000106811523 );
		paint = new LinearGradientPaint( new Point2D.Double( 305.779296875, -338.0400085449219 ), new Point2D.Double( 315.4726867675781, -338.0400085449219 ), new float[] { 0.0f,1.0f }, new Color[] { Color.WHITE,new Color( 0xffffff,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		shape = new Rectangle2D.Double( 21.91200065612793, 41.9630012512207, 9.692999839782715, 4.7870001792907715 );
		paint = new LinearGradientPaint( new Point2D.Double( 307.912109375, -350.3564147949219 ), new Point2D.Double( 317.6054992675781, -350.3564147949219 ), new float[] { 0.0f,1.0f }, new Color[] { Color.WHITE,new Color( 0xffffff,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );

		shape = new Rectangle2D.Double( 9.88700008392334, 41.9630012512207, 9.694999694824219, 4.7870001792907715 );
		paint = new LinearGradientPaint( new Point2D.Double( 295.8866882324219, -350.3564147949219 ), new Point2D.Double( 305.5820007324219, -350.3564147949219 ), new float[] { 0.0f,1.0f }, new Color[] { Color.WHITE,new Color( 0xffffff,true ) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform( 1.0f,0.0f,0.0f,-1.0f,-286.0f,-306.0f ) );
		g.setPaint( paint );
		g.fill( shape );
			}

	
	/**
	 * Origin of the design space; the artwork is laid out from (0, 0).
	 */
	public static int getDefaultX()
	{
		return 0;
	}

	public static int getDefaultY()
	{
		return 0;
	}

	/**
	 * Design width and height, 40 by 60. They serve both as the starting icon size and as the
	 * divisors for the scale in paintIcon, so changing them rescales every size without touching
	 * the shapes.
	 */
	public static int getDefaultWidth()
	{
		return 40;
	}

	public static int getDefaultHeight()
	{
		return 60;
	}

	/**
	 * Start at the design size, so before any setDimension call the icon paints at scale 1.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();


	public int getIconHeight()
	{
		return height;
	}

	public int getIconWidth()
	{
		return width;
	}

	/**
	 * Copies r's fields with no check. A null r throws NullPointerException, and a zero width or
	 * height makes paintIcon scale to zero and draw nothing visible.
	 */
	public void setDimension(Dimension r)
	{
		width = r.width;
		height = r.height;
	}

	/**
	 * x and y are the icon's top-left corner in the component's coordinates.
	 */
	public void paintIcon(Component component, Graphics g, int x, int y)
	{
		// Works on a copy, so the hint, transform and composite changes made here and in
		// paintArtwork never reach the caller's graphics; dispose releases the copy. The cast
		// requires a Java2D graphics object.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);

		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// Taking the smaller ratio keeps the 2:3 shape unstretched. For 32 by 32, coef1 is 0.8 and
		// coef2 about 0.533, so the art is about 21.3 by 32, anchored at the left with spare width
		// on the right.
		double coef = Math.min(coef1, coef2);
		g2.scale(coef, coef);
		paintArtwork(g2);

		g2.dispose();
	}
}
