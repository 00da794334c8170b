/*
 * Builds a one-field form prefilled with the handle's label, or empty when it has none, above an
 * OK and Cancel row. The OK callback checks the name and applies it.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name of a new perspective. OK (result 0) gives the handle the typed name as its
 * label and its id as its name, the name its layout files are kept under; Cancel gives 2.
 */
class PerspectiveEditor extends DialogContent {
	final ElementHandle handle;
	final JTextField labelField = new JTextField(24);

	PerspectiveEditor(ElementHandle handle) {
		super();
		this.handle = handle;
		Messages messages = Messages.getInstance();
		setTitle(messages.getString("Save Perspective"));
		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		labelField.setText(handle.getLabel() != null ? handle.getLabel() : "");
		JPanel fields = new JPanel(new BorderLayout(6, 0));
		fields.add(new JLabel(messages.getString("Name")), BorderLayout.WEST);
		fields.add(labelField, BorderLayout.CENTER);
		add(fields, BorderLayout.CENTER);

		add(createOkCancelButtons(() -> {
			String label = labelField.getText().trim();
			// A name of only spaces is refused: the field gets focus back, the callback answers
			// false and the handle is left unchanged.
			if (label.length() == 0) {
				labelField.requestFocusInWindow();
				return false;
			}
			handle.setLabel(label);
			// The trimmed text becomes the label, so "  Review  " gives "Review". The name is then
			// set to the id, replacing any name the handle had.
			handle.setName(handle.getId());
			return true;
		}), BorderLayout.SOUTH);
	}
}
