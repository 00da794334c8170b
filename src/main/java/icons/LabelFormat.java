/*
 * Holds one TextStyle; getTextStyle hands out that same object, so callers change it in place.
 */
package icons;

/** The format of one kind of label text of a view (e.g. its constraints): the style the text is shown in. */
public class LabelFormat {
	private final TextStyle textStyle = new TextStyle();

	/** The style (colour, font size) of the text; unset values keep the label's own. */
	public TextStyle getTextStyle() {
		return textStyle;
	}

	/** A format of its own with the same style. */
	LabelFormat copy() {
		LabelFormat copy = new LabelFormat();
		// Copies the three style values one by one, so changes to the copy's style do not reach
		// the original.
		copy.textStyle.setColor(textStyle.getColor());
		copy.textStyle.setFontSize(textStyle.getFontSize());
		copy.textStyle.setMetrics(textStyle.getMetrics());
		return copy;
	}
}
