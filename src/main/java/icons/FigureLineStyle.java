/*
 * Holds a figure's outline colour and width, each either set here or read through a chain of base
 * styles. The getters walk the chain until some style sets the value, then fall back to no colour
 * or to a width of 1.
 */
package icons;

import java.awt.Color;

/**
 * How the outline of a figure is drawn: the line colour and width. A style can be based on
 * another one; each value it does not set itself is read from that base (like {@link FillStyle}).
 */
public class FigureLineStyle {
	private final FigureLineStyle base;
	private Color color;
	private Float width;

	/** @param base the style that unset values come from; null for none. */
	public FigureLineStyle(FigureLineStyle base) {
		this.base = base;
	}

	/** The line colour; null when neither this style nor its base sets one. */
	public Color getColor() {
		if (color != null) {
			return color;
		}
		return base != null ? base.getColor() : null;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/** The line width; 1 when neither this style nor its base sets one (0 draws no line). */
	public float getWidth() {
		if (width != null) {
			return width.floatValue();
		}
		return base != null ? base.getWidth() : 1f;
	}

	public void setWidth(float width) {
		// Negative widths are stored as 0, so a style set to -2 draws no line and hides any width
		// its base sets.
		this.width = Float.valueOf(Math.max(0f, width));
	}
}
