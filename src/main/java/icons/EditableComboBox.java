/*
 * Switches a plain Swing combo box to editable when it is constructed.
 */
package icons;

import javax.swing.JComboBox;

/**
 * A combo box whose text can be typed as well as chosen from its items.
 */
public class EditableComboBox extends JComboBox {

	public EditableComboBox() {
		setEditable(true);
	}
}
