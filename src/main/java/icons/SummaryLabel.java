/*
 * Configures the text area once in the constructor and overrides only setText. The resize happens
 * after super.setText, so the new text is measured rather than the old one.
 */
package icons;

import javax.swing.JTextArea;

/**
 * A read-only text whose lines (separated by '\n') are shown one under the other, without
 * background; it takes its preferred size whenever its text changes.
 */
public class SummaryLabel extends JTextArea {

	public SummaryLabel() {
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		setSize(getPreferredSize());
	}
}
