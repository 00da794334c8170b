/*
 * Builds a word-wrapping text area in a 400 x 200 scroll pane with OK and Cancel below it.
 * getValue returns the text as it stands when it is called.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Content of the dialog that edits a multi-line value: the value in a text area, with OK and
 * Cancel; the dialog is titled as given.
 */
class MultilineEditPanel extends DialogContent {
	private final JTextArea text;

	MultilineEditPanel(String value, String title) {
		setLayout(new BorderLayout(8, 8));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		setTitle(Messages.getInstance().translate(title));
		// A null value starts as an empty area, so getValue never returns null.
		text = new JTextArea(value == null ? "" : value);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		JScrollPane scroll = new JScrollPane(text);
		scroll.setPreferredSize(new Dimension(400, 200));
		add(scroll, BorderLayout.CENTER);
		add(createOkCancelButtons(() -> true), BorderLayout.SOUTH);
	}

	/** The edited value. */
	String getValue() {
		return text.getText();
	}
}
