/*
 * Text field that reports its minimum width as its preferred width, so its content never drives
 * the width of the layout.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * The justification field of the use case edit panel: its preferred width stays that of an empty
 * field, so a long justification does not widen the form (the layout stretches the field).
 */
class JustificationField extends JTextField {

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// The height still comes from the normal preferred size, so the field stays tall enough
		// for its font.
		return new Dimension(getMinimumSize().width, size.height);
	}
}
