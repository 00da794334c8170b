/*
 * Resolves fill type, colour and opacity through a chain of base styles: each getter returns this
 * style's own value if set, otherwise asks the base, and otherwise gives a default.
 */
package icons;

import java.awt.Color;

/**
 * How a figure is filled: the fill type, colour and opacity (0 to 100). A style can be based on
 * another one; each value it does not set itself is read from that base.
 */
public class FillStyle {
	private final FillStyle base;
	private Integer fillType;
	private Color color;
	private Integer opacity;

	/** @param base the style that unset values come from; null for none. */
	public FillStyle(FillStyle base) {
		this.base = base;
	}

	/** The fill type; 0 when neither this style nor its base sets one. */
	public int getFillType() {
		if (fillType != null) {
			return fillType.intValue();
		}
		// Walks the chain: if base B sets 3 and this style is unset, the result is 3; if no style
		// in the chain sets it, 0.
		return base != null ? base.getFillType() : 0;
	}

	public void setFillType(int fillType) {
		// Once set, a fill type can't go back to inheriting from the base; only the colour can, by
		// setting it to null.
		this.fillType = Integer.valueOf(fillType);
	}

	/** Same as {@link #setFillType(int)}. */
	public void setType(int fillType) {
		setFillType(fillType);
	}

	/** The fill colour; null when neither this style nor its base sets one. */
	public Color getColor() {
		if (color != null) {
			return color;
		}
		return base != null ? base.getColor() : null;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/** The opacity in percent; fully opaque (100) when neither this style nor its base sets one. */
	public int getOpacity() {
		if (opacity != null) {
			return opacity.intValue();
		}
		return base != null ? base.getOpacity() : 100;
	}

	/** Sets the opacity in percent, kept within 0 to 100. */
	public void setOpacity(int opacity) {
		// For example, 150 is stored as 100 and -5 as 0.
		this.opacity = Integer.valueOf(Math.max(0, Math.min(100, opacity)));
	}
}
