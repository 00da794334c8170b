/*
 * Panel that places a label to the left of a 20-column text field and runs the given listener when
 * the field fires its action.
 */
package app;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The search field of a grid view: a labelled text field; Enter runs the search.
 */
public class GridSearchField extends JPanel {
	private final JTextField textField = new JTextField(20);

	public GridSearchField(String label, ActionListener search) {
		super(new BorderLayout(4, 0));
		add(new JLabel(label), BorderLayout.WEST);
		add(textField, BorderLayout.CENTER);
		// A JTextField fires its action listeners when Enter is pressed in it.
		textField.addActionListener(search);
	}

	public JTextField getTextField() {
		return textField;
	}
}
