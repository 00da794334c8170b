/*
 * Label that takes its width from its text but reports a fixed preferred height.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Label whose preferred height is fixed, so that a row keeps its place while its text is empty.
 */
class FixedHeightLabel extends JLabel {
	private final int height;

	FixedHeightLabel(int height) {
		this.height = height;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Overrides the computed height whatever the text or font, so an empty label takes the
		// same room.
		size.height = height;
		return size;
	}
}
