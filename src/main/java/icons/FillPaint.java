/*
 * Paints a two-colour linear gradient across the user-space bounds of whatever is filled, and
 * falls back to a solid colour when the two colours match or no bounds are given.
 */
package icons;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * The fill of a shape: a start and an end color, painted as a gradient across the bounds of what
 * is filled (top to bottom, or left to right when horizontal). With both colors equal it is a
 * plain fill. Gradients of an SVG drawing used as the fill swap these colors in for their stops.
 */
public class FillPaint implements Paint {

	private final Color startColor;
	private final Color endColor;
	private final boolean horizontal;

	public FillPaint(Color startColor, Color endColor) {
		this(startColor, endColor, false);
	}

	public FillPaint(Color startColor, Color endColor, boolean horizontal) {
		this.startColor = startColor;
		// A null end colour makes this a plain fill in the start colour.
		this.endColor = endColor != null ? endColor : startColor;
		this.horizontal = horizontal;
	}

	public Color getStartColor() {
		return startColor;
	}

	public Color getEndColor() {
		return endColor;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
		// Without user bounds there is no span to stretch a gradient over, so the start colour
		// fills everything.
		if (startColor.equals(endColor) || userBounds == null) {
			return startColor.createContext(cm, deviceBounds, userBounds, xform, hints);
		}
		float x1 = (float) userBounds.getMinX();
		float y1 = (float) userBounds.getMinY();
		// The gradient starts at the top-left corner and runs along one edge: for bounds at (10,
		// 20) sized 100 by 50, vertical runs from (10, 20) to (10, 70) and horizontal from (10,
		// 20) to (110, 20).
		float x2 = horizontal ? (float) userBounds.getMaxX() : x1;
		float y2 = horizontal ? y1 : (float) userBounds.getMaxY();
		return new GradientPaint(x1, y1, startColor, x2, y2, endColor).createContext(cm, deviceBounds, userBounds, xform, hints);
	}

	public int getTransparency() {
		// Opaque only when both ends have alpha 255; any lower alpha makes part of the fill
		// translucent.
		return startColor.getAlpha() == 255 && endColor.getAlpha() == 255 ? Transparency.OPAQUE : Transparency.TRANSLUCENT;
	}
}
