/*
 * Builds JLabels with centred text and a font derived from the look-and-feel's label font.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Makes the centred message labels shown in empty or loading panels.
 */
public final class LabelFactory {
	private LabelFactory() {
	}

	/**
	 * A centred label in the default label font.
	 *
	 * @param size  the font size in points, or null for the default size
	 * @param color the text colour, or null for the default
	 * @param style a {@link Font} style (e.g. Font.BOLD), or null for plain
	 */
	public static JLabel createLabel(String text, Integer size, Color color, Integer style) {
		JLabel label = new JLabel(text, SwingConstants.CENTER);
		// Prefers the Label.font UI default and falls back to the label's own font when the
		// look-and-feel has none.
		Font font = UIManager.getFont("Label.font");
		if (font == null) {
			font = label.getFont();
		}
		if (font != null) {
			// Style and size are replaced independently: a null style resets to plain even if the
			// base font was bold, and a null size keeps the base font's fractional size.
			font = font.deriveFont(style != null ? style.intValue() : Font.PLAIN,
					size != null ? size.floatValue() : font.getSize2D());
			label.setFont(font);
		}
		if (color != null) {
			label.setForeground(color);
		}
		return label;
	}
}
