/*
 * Checks the SVG helpers one at a time, without a running program: colour parsing, loading
 * gradient stops through an href, how stop offsets are adjusted when turned into a paint, undo of
 * a gradient point, and group rendering. The gradient tests build a StrokeCaps spec from two
 * points and read the fractions back from the LinearGradientPaint it produces. The group test
 * gives the group two anonymous SvgElement children, one built with true and one with false, and
 * expects only the first to be drawn and counted in the bounds.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Rules of the SVG rendering of shapes: colours in every notation, gradient stops and their undoable
 * points, and groups that draw their children in their own transform.
 */
public class SvgRenderingTest {

	@Test
	public void svgColorsAreReadInEveryNotation() {
		assertEquals(new Color(255, 0, 0), SvgElement.parseColor("#f00"));
		assertEquals(new Color(0x12, 0x34, 0x56), SvgElement.parseColor(" #123456 "));
		// 50% of 255 is 127.5, which rounds to 128 for the green part.
		assertEquals(new Color(0, 128, 255), SvgElement.parseColor("rgb(0, 50%, 255)"));
		assertEquals(new Color(0, 0, 128), SvgElement.parseColor("Navy"));
		assertNull(SvgElement.parseColor("none"));
		// A two-digit hex value is neither the three-digit nor the six-digit form, so no colour
		// comes back.
		assertNull(SvgElement.parseColor("#12"));
	}

	@Test
	public void gradientWithOnlyWhitespaceTakesTheStopsOfTheGradientItRefersTo() throws Exception {
		// The fill gradient holds only whitespace and points to base through xlink:href, so its
		// stops must come from base.
		String svg = "<svg xmlns:xlink=\"http://www.w3.org/1999/xlink\"><defs>"
				+ "<linearGradient id=\"base\">\n  <stop offset=\"0\" stop-color=\"#f00\"/>\n"
				+ "  <stop offset=\"1\" stop-color=\"#00f\"/>\n</linearGradient>\n"
				+ "<linearGradient id=\"fill\" xlink:href=\"#base\">\n</linearGradient>"
				+ "</defs></svg>";
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(svg)));
		SvgResolver resolver = new SvgResolver(document);
		Element element = resolver.find("fill");
		SvgGradient gradient = new SvgGradient(resolver, element, null);
		// parseStops runs after setSpec, and the colours and offsets are read back from that same
		// spec.
		gradient.setSpec(new StrokeCaps(new Point2D.Double(0, 0), new Point2D.Double(10, 0)));
		gradient.parseStops(element);
		assertArrayEquals(new Color[] { new Color(255, 0, 0), new Color(0, 0, 255) }, gradient.getSpec().getColors());
		assertArrayEquals(new float[] { 0f, 1f }, gradient.getSpec().getOffsets(), 0f);
	}

	@Test
	public void gradientStopsBecomeStrictlyIncreasingWithinZeroAndOne() {
		StrokeCaps gradient = new StrokeCaps(new Point2D.Double(0, 0), new Point2D.Double(10, 0));
		gradient.setColors(new Color[] { Color.RED, Color.GREEN, Color.BLUE });
		// The offsets repeat 0.5 and exceed 1; toPaint must still give strictly increasing
		// fractions within 0 and 1, which LinearGradientPaint requires.
		gradient.setOffsets(new double[] { 0.5, 0.5, 1.2 });
		// The FIRST cap is expected to produce the same cycle method as REFLECT.
		gradient.setCap(StrokeCaps.FIRST);
		LinearGradientPaint paint = (LinearGradientPaint) gradient.toPaint();
		float[] f = paint.getFractions();
		assertTrue(f[0] < f[1] && f[1] < f[2] && f[2] <= 1f);
		assertEquals(StrokeCaps.REFLECT.getCycleMethod(), paint.getCycleMethod());
	}

	@Test
	public void gradientEndingInSeveralStopsAtOneStaysStrictlyIncreasing() {
		StrokeCaps gradient = new StrokeCaps(new Point2D.Double(0, 0), new Point2D.Double(10, 0));
		gradient.setColors(new Color[] { Color.RED, Color.GREEN, Color.BLUE });
		// Two stops at 1 cannot both stay there, so an earlier fraction must move below 1.
		gradient.setOffsets(new double[] { 0, 1, 1 });
		float[] f = ((LinearGradientPaint) gradient.toPaint()).getFractions();
		assertTrue(f[0] < f[1] && f[1] < f[2] && f[2] <= 1f);
	}

	@Test
	public void gradientPointChangeUndoesAndRedoes() {
		GradientState state = new GradientState();
		state.setStart(new Point2D.Double(1, 1));
		// The change captures the start point it is given here, (1, 1).
		GradientStartChange change = new GradientStartChange(state);
		state.setStart(new Point2D.Double(5, 5));
		// The first undo restores (1, 1), and the second call swaps back to (5, 5), so undo
		// switches between the two points.
		change.undo();
		assertEquals(new Point2D.Double(1, 1), state.getStart());
		change.undo();
		assertEquals(new Point2D.Double(5, 5), state.getStart());
	}

	@Test
	public void groupRendersChildrenInItsTransformAndRestoresTheGraphics() {
		final List<AffineTransform> seen = new ArrayList<AffineTransform>();
		// The translation (10, 20) is what the child sees in the graphics, and it shifts the
		// child's bounds to (10, 20, 5, 5).
		SvgGroupBase group = new SvgGroupBase(null, null, true, AffineTransform.getTranslateInstance(10, 20));
		// Each anonymous child joins the group by passing it to its constructor.
		new SvgElement(group, null, true) {
			public void draw(Graphics2D g, PaintContext2 context) {
				seen.add(g.getTransform());
			}

			public Rectangle2D getBounds() {
				return new Rectangle2D.Double(0, 0, 5, 5);
			}
		};
		// This child is built with false and render skips it; if it were drawn, seen would gain a
		// null.
		new SvgElement(group, null, false) {
			public void draw(Graphics2D g, PaintContext2 context) {
				seen.add(null);
			}

			public Rectangle2D getBounds() {
				return null;
			}
		};
		Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics();
		try {
			group.render(g, new PaintContext2());
			// Only the child built with true was drawn, and it saw the translated transform.
			assertEquals(1, seen.size());
			assertEquals(20.0, seen.get(0).getTranslateY(), 0.0);
			// render puts the graphics transform back to identity after the children are drawn.
			assertTrue(g.getTransform().isIdentity());
			assertEquals(new Rectangle2D.Double(10, 20, 5, 5), group.getBounds());
			assertTrue(group.contains(12, 22));
			// (2, 2) lies outside the translated 5 by 5 box at (10, 20).
			assertFalse(group.contains(2, 2));
		} finally {
			g.dispose();
		}
	}
}
