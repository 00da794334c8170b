/*
 * Copies the look-and-feel combo box font onto a text field and gives the field fixed narrow
 * margins.
 */
package icons;

import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Gives a text field of a form the look of the form's combo boxes: their font and text margins.
 */
final class TextFieldStyler {

	private TextFieldStyler() {
	}

	static void apply(JTextField field) {
		java.awt.Font font = UIManager.getFont("ComboBox.font");
		// Without a ComboBox.font entry in the look and feel, the field keeps the font it already
		// has.
		if (font != null) {
			field.setFont(font);
		}
		field.setMargin(new java.awt.Insets(1, 2, 1, 2));
	}
}
