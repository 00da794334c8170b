/*
 * Every method returns a fixed default, so a subclass overrides only what differs. A figure is
 * always visible, no kind is special, and the fill and line styles are new objects built from
 * null.
 */
package icons;

/**
 * The drawing style of a kind of figure: whether it is drawn, how it is filled and outlined, and
 * which shape kinds it treats as special. By default a figure is drawn, with the default fill and
 * outline, and no kind is special.
 */
public class StyleBase {

	/** Whether figures of the given kind are drawn in the special way of this style. */
	public boolean isSpecialKind(int kind) {
		// Returns false for every kind, including negative or unknown ones.
		return false;
	}

	public boolean isVisible() {
		return true;
	}

	/** A new fill style, so a caller that changes it does not change the style's later answers. */
	public FillStyle getFillStyle() {
		return new FillStyle(null);
	}

	/** A new line style, so a caller that changes it does not change the style's later answers. */
	public FigureLineStyle getLineStyle() {
		return new FigureLineStyle(null);
	}
}
