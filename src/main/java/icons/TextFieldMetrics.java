/*
 * Computes the width a web text field view needs from the font metrics of its shown text, plus
 * twice the zoom-scaled inset.
 */
package icons;

import java.awt.FontMetrics;

/**
 * Measures a web text field view: the width its text (or, while it has none, its placeholder)
 * needs at the view's zoom, with the text inset on both sides.
 */
public class TextFieldMetrics {

	/** The width the view needs to show its whole text, in view pixels. */
	public int measureWidth(WebTextFieldView view) {
		FontMetrics metrics = view.getFontMetrics(view.getTextFont());
		String text = view.getShownText();
		int textWidth = text == null ? 0 : metrics.stringWidth(text);
		// Rounded up after doubling: an inset of 3 at zoom 1.25 gives ceil(7.5) = 8, and a null
		// text needs only that 8.
		return textWidth + (int) Math.ceil(2 * WebTextFieldType.TEXT_INSET * view.getZoom());
	}
}
