/*
 * Resolves font name, size and colour through a chain of styles. Each getter returns the local
 * value when it is set and otherwise asks the base, recursively, ending at null or -1.
 */
package icons;

import java.awt.Color;

/**
 * How the text of a figure is drawn: the font name, size and colour. A style can be based on
 * another one; each value it does not set itself is read from that base (like {@link FillStyle}).
 */
public class FigureFontStyle {
	private final FigureFontStyle base;
	private String name;
	/**
	 * Integer rather than int, so that null can mean unset and defer to the base.
	 */
	private Integer size;
	private Color color;

	/** @param base the style that unset values come from; null for none. */
	public FigureFontStyle(FigureFontStyle base) {
		this.base = base;
	}

	/** The font name; null when neither this style nor its base sets one (the diagram's font). */
	public String getName() {
		if (name != null) {
			return name;
		}
		return base != null ? base.getName() : null;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The font size in points; -1 when neither this style nor its base sets one. */
	public int getSize() {
		if (size != null) {
			return size.intValue();
		}
		return base != null ? base.getSize() : -1;
	}

	/** Sets the size in points; sizes below 1 are taken as 1. */
	public void setSize(int size) {
		// Once set, a size always overrides the base; setSize(0) stores 1. setName(null) and
		// setColor(null) hand their values back to the base, but a size stays set.
		this.size = Integer.valueOf(Math.max(1, size));
	}

	/** The text colour; null when neither this style nor its base sets one. */
	public Color getColor() {
		if (color != null) {
			return color;
		}
		return base != null ? base.getColor() : null;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
