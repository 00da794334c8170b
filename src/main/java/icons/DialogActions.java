/*
 * Builds a two-row name and description form in a confirm dialog. Only on OK does it copy the
 * fields to the item, mirror the title into the panel's text area and refresh the owner.
 */
package icons;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The properties dialog of a row's item: its title and description, written back to the item
 * (and the title to the row's text) when the dialog is confirmed.
 */
final class DialogActions {

	private DialogActions() {
	}

	/**
	 * Shows the dialog over the parent (the row's text area when null); answers whether the item
	 * was changed.
	 */
	static boolean showDialog(ControlItem item, ControlPanel panel, EditablePanel owner, Component parent) {
		if (item == null) {
			return false;
		}
		Messages messages = Messages.getInstance();
		// A null title or description starts its field empty; if the user confirms, the item then
		// receives an empty string, not null.
		JTextField title = new JTextField(item.getTitle() == null ? "" : item.getTitle(), 30);
		JTextArea description = new JTextArea(item.getDescription() == null ? "" : item.getDescription(), 5, 30);
		JPanel form = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(2, 2, 2, 2);
		gc.anchor = GridBagConstraints.NORTHWEST;
		form.add(new JLabel(messages.translate("Name")), gc);
		gc.gridx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		form.add(title, gc);
		gc.gridx = 0;
		gc.gridy = 1;
		gc.fill = GridBagConstraints.NONE;
		form.add(new JLabel(messages.translate("Description")), gc);
		gc.gridx = 1;
		gc.fill = GridBagConstraints.BOTH;
		form.add(new JScrollPane(description), gc);
		// The dialog is placed over the parent, else over the panel's text area, else over the
		// owner.
		Component over = parent != null ? parent : panel != null ? panel.textArea : owner;
		int answer = JOptionPane.showConfirmDialog(over, form, messages.translate("Properties"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Cancel, closing the window or any other answer leaves the item untouched and returns
		// false.
		if (answer != JOptionPane.OK_OPTION) {
			return false;
		}
		item.setTitle(title.getText());
		item.setDescription(description.getText());
		// The text area is rewritten only when it shows this very item and is editable, so other
		// rows keep their text.
		if (panel != null && panel.model == item && panel.isEditable()) {
			panel.textArea.setText(title.getText());
		}
		Refresher.refresh(owner);
		return true;
	}
}
