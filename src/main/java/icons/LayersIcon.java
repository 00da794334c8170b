/*
 * Paints a fixed vector picture in a 50 by 50 unit space and offers it as a resizable Flamingo
 * icon. The picture is an orange backdrop, a yellow panel with a tan header over a grey copy, a
 * blue panel with its own header, white highlights and thin dark fading edges. paintIcon scales a
 * copy of the caller's Graphics to the size set through setDimension and then runs the static
 * paintContent. Its steps follow a strict painter's order: the blue panel, drawn later, covers the
 * yellow one where they overlap.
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
import java.awt.MultipleGradientPaint.ColorSpaceType;
import java.awt.MultipleGradientPaint.CycleMethod;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class LayersIcon implements ResizableIcon {
	public LayersIcon() {}

	/**
	 * Icon width.
	 */
	public static int getDefaultWidth() {
		return 50;
	}

	/**
	 * Icon height.
	 */
	public static int getDefaultHeight() {
		return 50;
	}

	public static int getOriginX() {
		return 0;
	}

	public static int getOriginY() {
 		return 0;
	} 

	/**
	 * Expects graphics to be scaled to the 50-unit space already, and leaves its paint, stroke and
	 * composite set on it.
	 */
	public static void paintContent(Graphics2D graphics) {
        Shape shadow = null;
        float shadowalpha = 1;
        Composite comp = graphics.getComposite();
        // Only a SRC_OVER AlphaComposite passes its alpha on. Any other composite leaves
        // shadowalpha at 1, and the first setComposite below then replaces that composite with
        // SRC_OVER.
        if (comp instanceof AlphaComposite) {
            AlphaComposite ac = (AlphaComposite) comp;
            if (ac.getRule() == AlphaComposite.SRC_OVER) shadowalpha = ac.getAlpha();
        } 

        List<Object> path = new LinkedList<Object>();

        // background
        Rectangle2D rect = new Rectangle2D.Double(0.000000000000000, 0.2759999930858612, 50.000000000000000, 50.000000000000000);
        // The rectangle starts at y 0.276, so it extends to 50.276, a little past the 50-unit
        // square.
        graphics.setPaint(new Color(0xdb8428));
        graphics.fill(rect);

        // front layer left shadow edge
        rect = new Rectangle2D.Double(3.384999990463257, 19.797000885009766, 0.33399999141693115, 20.062000274658203);

        // The swapped-axis matrix maps x' = y − 275.834 and y' = x − 364.0005, which turns a
        // vertical ramp into a horizontal one: dark at x 6.666 and clear at x 2.915. The strip
        // from x 3.385 to 3.719 lies near the clear end, so it gets only a faint tone.
        Paint paint = new LinearGradientPaint(new Point2D.Double(393.8291015625, 282.500000000000000), new Point2D.Double(
                393.8291015625, 278.7491149902344), 
                new float[] { 0f, 1f }, new Color[] { new Color(0x231f20), new Color(0x231f20, true), },
                CycleMethod.NO_CYCLE, ColorSpaceType.SRGB, new AffineTransform(0f, 1f, 1f, 0f, -275.834f, -364.0005f));
        graphics.setPaint(paint);
        graphics.fill(rect);

        // front layer shadow body
        rect = new Rectangle2D.Double(4.517000198364258, 26.51799964904785, 27.7810001373291, 13.175999641418457);
        // This grey copy sits 0.222 units left of and 0.965 below the yellow panel, which is
        // painted over it next.
        graphics.setPaint(new Color(0xc4c4c4));
        graphics.fill(rect);

        // front layer shadow top bar
        rect = new Rectangle2D.Double(4.517000198364258, 21.658000946044922, 27.7810001373291, 5.591000080108643);
        // The paint is still the grey set just above.
        graphics.fill(rect);

        // front layer body
        rect = new Rectangle2D.Double(4.738999843597412, 25.55299949645996, 27.781999588012695, 13.178000450134277);
        graphics.setPaint(new Color(0xf8f600));
        graphics.fill(rect);
        graphics.setPaint(new Color(0x656665));
        // The 2-unit stroke stays set for every later outline in the method.
        graphics.setStroke(new BasicStroke(2.000000000000000f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.000000000000000f));
        graphics.draw(rect);

        // front layer highlight
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * shadowalpha));
        rect = new Rectangle2D.Double(6.540999889373779, 27.447999954223633, 24.17799949645996, 9.38700008392334);
        // The transform flips y and shifts by (-563, -1233): x 569.541 maps to 6.541 and 593.719
        // to 30.719, the strip's edges, so white fades to transparent across it exactly once.
        paint = new LinearGradientPaint(
                new Point2D.Double(569.541015625, -1265.1416015625), new Point2D.Double(593.7188110351562, -1265.1416015625),
                new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xffffff, true), }, CycleMethod.NO_CYCLE, ColorSpaceType.SRGB,
                new AffineTransform(1f, 0f, 0f, -1f, -563.000000000000000, -1233.000000000000000));
        graphics.setPaint(paint);
        graphics.fill(rect);

        // front layer top bar
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * shadowalpha));
        rect = new Rectangle2D.Double(4.738999843597412, 20.69499969482422, 27.781999588012695, 5.591000080108643);
        graphics.setPaint(new Color(0xf4d08a));
        graphics.fill(rect);
        graphics.setPaint(new Color(0x656665));
        graphics.draw(rect);

        // back layer body
        rect = new Rectangle2D.Double(17.886999130249023, 15.819999694824219, 27.783000946044922, 13.178999900817871);
        graphics.setPaint(new Color(0x84d7ef));
        graphics.fill(rect);
        graphics.setPaint(new Color(0x656665));
        graphics.draw(rect);

        // back layer top bar
        rect = new Rectangle2D.Double(17.886999130249023, 11.526000022888184, 27.783000946044922, 5.0279998779296875);
        graphics.setPaint(new Color(0x6cb1ea));
        graphics.fill(rect);
        graphics.setPaint(new Color(0x656665));
        graphics.draw(rect);

        // back layer highlight
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * shadowalpha));

        rect = new Rectangle2D.Double(19.69700050354004, 17.952999114990234, 24.17799949645996, 9.38599967956543);

        // Uses the same transform as the yellow highlight: 582.697 − 563 = 19.697 and 606.875 −
        // 563 = 43.875 bound the strip.
        paint = new LinearGradientPaint(new Point2D.Double(582.6973266601562, -1255.64599609375), new Point2D.Double(606.875000000000000,
                -1255.64599609375), new float[] { 0f, 1f }, new Color[] { Color.WHITE, new Color(0xffffff, true), }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -563.000000000000000, -1233.000000000000000));
        graphics.setPaint(paint);
        graphics.fill(rect);

        // front layer bottom shadow edge
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * shadowalpha));

        rect = new Rectangle2D.Double(3.7190001010894775, 39.691001892089844, 29.5310001373291, 0.33399999141693115);

        // Here y' = −y − 321, so the ramp runs from dark at y 36.745 to clear at y 40.496; the
        // strip at y 39.691 to 40.025 receives only the faint tail.
        paint = new LinearGradientPaint(new Point2D.Double(299.4844055175781, -357.7450866699219), new Point2D.Double(299.4844055175781,
                -361.4960021972656), new float[] { 0f, 1f }, new Color[] { new Color(0x231f20), new Color(0x231f20, true), }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281.000000000000000, -321.000000000000000));
        graphics.setPaint(paint);
        graphics.fill(rect);

        // back layer left shadow edge
        rect = new Rectangle2D.Double(16.541000366210938, 10.651000022888184, 0.33399999141693115, 19.427000045776367);

        // Uses the same swapped-axis matrix: dark at x 19.822 and clear at x 16.071, with the
        // strip at x 16.541 to 16.875 near the clear end.
        paint = new LinearGradientPaint(new Point2D.Double(384.3652038574219, 295.65618896484375), new Point2D.Double(384.3652038574219,
                291.9053955078125), new float[] { 0f, 1f }, new Color[] { new Color(0x231f20), new Color(0x231f20, true), }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(0f, 1f, 1f, 0f, -275.834f, -364.0005f));
        graphics.setPaint(paint);
        graphics.fill(rect);

        // back layer bottom shadow edge
        rect = new Rectangle2D.Double(16.875000, 29.910999298095703, 29.5310001373291, 0.33399999141693115);

        // With y' = −y − 321, dark falls at y 26.964 and clear at y 30.715, so the strip from y
        // 29.911 to 30.245 is faint.
        paint = new LinearGradientPaint(new Point2D.Double(312.6405944824219, -347.9643859863281), new Point2D.Double(312.6405944824219,
                -351.7152099609375), new float[] { 0f, 1f }, new Color[] { new Color(0x231f20), new Color(0x231f20, true), }, CycleMethod.NO_CYCLE,
                ColorSpaceType.SRGB, new AffineTransform(1f, 0f, 0f, -1f, -281.000000000000000, -321.000000000000000));
        graphics.setPaint(paint);
        graphics.fill(rect);
	}

	
	/**
	 * Both start at the design size, so an icon that is never resized paints at scale 1.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		// The values are stored as given; a zero width or height makes paintIcon scale by 0.
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public void paintIcon(Component component, Graphics graphics, int x, int y) {
		// The copy keeps the transform, clip and leftover composite off the caller's Graphics
		// until dispose releases it.
		Graphics2D g = (Graphics2D) graphics.create();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.translate(x, y);
		double coef1 = (double) width / (double) getDefaultWidth();
		double coef2 = (double) height / (double) getDefaultHeight();
		// The smaller ratio keeps the picture square: 100 by 40 gives 2.0 and 0.8, so it is drawn
		// 40 pixels square.
		double coef = Math.min(coef1, coef2);
		g.clipRect(0, 0, width, height);
		g.scale(coef, coef);
		paintContent(g);
		g.dispose();
	}

	

}
