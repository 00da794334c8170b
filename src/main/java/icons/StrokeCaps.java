/*
 * Mutable gradient description that builds a Java 2D LinearGradientPaint or RadialGradientPaint on
 * demand in toPaint, and createContext rebuilds that paint from the current fields each time. A
 * positive radius makes it radial; otherwise start and end define a linear gradient. getCap,
 * setCap, getDashes and setDashes are views over the spread method and the stop offsets. Arrays
 * and the transform are copied in and out, while point objects are stored and returned as given.
 */
package icons;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A gradient with any number of stops: its colors at their offsets (0..1), the spread method past
 * the end stops, and the transform from gradient to user space. It runs linearly from a start to
 * an end point, or, with a radius set, radially around the start point towards a focus. The
 * stroke cap constants of the stroke styles are the spread methods under their other names; as
 * a {@link StrokeTarget} its cap is the spread method and its "dashes" are the stop offsets.
 */
public class StrokeCaps implements Paint, LinearGradientTarget {

	/**
	 * Aliases of the StrokeCap constants, so callers can name spread methods through this class.
	 */
	public static final StrokeCap PAD = StrokeCap.PAD;
	public static final StrokeCap REFLECT = StrokeCap.REFLECT;
	public static final StrokeCap REPEAT = StrokeCap.REPEAT;

	/** The cap of a stroke style with no stored cap of its own (same as pad). */
	public static final StrokeCap DEFAULT = PAD;
	/**
	 * FIRST and SECOND are further aliases of REFLECT and REPEAT.
	 */
	public static final StrokeCap FIRST = REFLECT;
	public static final StrokeCap SECOND = REPEAT;

	/**
	 * The defaults describe a solid black gradient from offset 0 to 1.
	 */
	private Color[] colors = { Color.BLACK, Color.BLACK };
	private float[] offsets = { 0f, 1f };
	private StrokeCap spreadMethod = PAD;
	private AffineTransform transform = new AffineTransform();
	private Point2D start = new Point2D.Double(0, 0);
	private Point2D end = new Point2D.Double(1, 0);
	private Point2D focus;
	/**
	 * Zero means linear; only a positive radius makes the gradient radial.
	 */
	private float radius;

	/** A linear gradient from start to end. */
	public StrokeCaps(Point2D start, Point2D end) {
		this.start = start;
		this.end = end;
	}

	/** A radial gradient around the center (with the focus there when none is given). */
	public StrokeCaps(Point2D center, float radius, Point2D focus) {
		// The end point keeps its default of (1,0) and is unused while the radius is positive; a
		// radius of zero or less leaves the gradient linear from the center to that point.
		this.start = center;
		this.radius = radius;
		this.focus = focus;
	}

	public boolean isRadial() {
		return radius > 0;
	}

	public Color[] getColors() {
		return colors.clone();
	}

	/** Sets the stop colors; an empty or null array paints transparent. */
	public void setColors(Color[] colors) {
		// The fallback is a single fully transparent color, so toPaint still finds a color at
		// index 0.
		this.colors = colors == null || colors.length == 0 ? new Color[] { new Color(0, 0, 0, 0) } : colors.clone();
	}

	public float[] getOffsets() {
		return offsets.clone();
	}

	public void setOffsets(double[] offsets) {
		// Narrowed to float for Java 2D; a null array leaves no stops.
		float[] f = new float[offsets == null ? 0 : offsets.length];
		for (int i = 0; i < f.length; i++) {
			f[i] = (float) offsets[i];
		}
		this.offsets = f;
	}

	public StrokeCap getSpreadMethod() {
		return spreadMethod;
	}

	public void setSpreadMethod(StrokeCap spreadMethod) {
		// Null becomes PAD, so toPaint can always read a cycle method.
		this.spreadMethod = spreadMethod == null ? PAD : spreadMethod;
	}

	public AffineTransform getTransform() {
		return new AffineTransform(transform);
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform == null ? new AffineTransform() : new AffineTransform(transform);
	}

	public Point2D getStart() {
		return start;
	}

	public void setStart(Point2D start) {
		this.start = start;
	}

	public Point2D getEnd() {
		return end;
	}

	public void setEnd(Point2D end) {
		this.end = end;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public Point2D getFocus() {
		return focus;
	}

	public void setFocus(Point2D focus) {
		this.focus = focus;
	}

	/**
	 * The paint as Java 2D draws it: the stops made strictly increasing (equal offsets are moved
	 * apart by a tiny step, as Java 2D needs), and a single stop doubled.
	 */
	public Paint toPaint() {
		// Colors or offsets past the shorter array are ignored; with no pairs at all, the first
		// color is returned as a solid paint.
		int n = Math.min(colors.length, offsets.length);
		if (n == 0) {
			return colors[0];
		}
		Color[] c;
		float[] f;
		// Java 2D needs at least two stops, so one stop becomes the same color at 0 and at 1.
		if (n == 1) {
			c = new Color[] { colors[0], colors[0] };
			f = new float[] { 0f, 1f };
		}
		else {
			c = new Color[n];
			f = new float[n];
			System.arraycopy(colors, 0, c, 0, n);
			// Each offset is clamped to 0..1 and, when not above its predecessor, raised just past
			// it: offsets 0.5, 0.5, 0.2 give 0.5, 0.50001, 0.50002.
			final float step = 1e-5f;
			for (int i = 0; i < n; i++) {
				float v = Math.max(0f, Math.min(1f, offsets[i]));
				f[i] = i > 0 && v <= f[i - 1] ? f[i - 1] + step : v;
			}
			// stops pushed past 1 are pulled back, keeping their order
			for (int i = n - 1; i >= 0 && f[i] > 1f - (n - 1 - i) * step; i--) {
				f[i] = 1f - (n - 1 - i) * step;
			}
		}
		MultipleGradientPaint.CycleMethod cycle = spreadMethod.getCycleMethod();
		if (isRadial()) {
			// Without a focus, the focus sits at the center.
			Point2D fp = focus != null ? focus : start;
			return new RadialGradientPaint(start, radius, fp, f, c, cycle, MultipleGradientPaint.ColorSpaceType.SRGB, transform);
		}
		Point2D e = end;
		// Points are compared by value through Point2D.equals; with a single stop, index 1 of the
		// doubled array holds the same color.
		if (e.equals(start)) {
			// a gradient of no length paints its last color
			return c[n == 1 ? 1 : n - 1];
		}
		// The transform goes to Java 2D as the gradient transform, mapping gradient space to user
		// space.
		return new LinearGradientPaint(start, e, f, c, cycle, MultipleGradientPaint.ColorSpaceType.SRGB, transform);
	}

	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
		// A new Java 2D paint is built on each call, so field changes show at the next render.
		return toPaint().createContext(cm, deviceBounds, userBounds, xform, hints);
	}

	public int getTransparency() {
		// Any stop color with alpha below 255 makes the whole paint translucent, including colors
		// beyond the offsets that toPaint leaves out.
		for (Color color : colors) {
			if (color.getAlpha() != 255) {
				return Transparency.TRANSLUCENT;
			}
		}
		return Transparency.OPAQUE;
	}

	public StrokeCap getCap() {
		return getSpreadMethod();
	}

	public void setCap(StrokeCap cap) {
		setSpreadMethod(cap);
	}

	public double[] getDashes() {
		// Offsets are widened back to double, so values set through setDashes come back in their
		// float-rounded form.
		double[] d = new double[offsets.length];
		for (int i = 0; i < d.length; i++) {
			d[i] = offsets[i];
		}
		return d;
	}

	public void setDashes(double[] dashes) {
		setOffsets(dashes);
	}
}
