/*
 * Builds a modal details dialog for whatever project AppState holds when show is called. show adds
 * label and field rows through addRow to a grid-bag panel and puts a right-aligned Close button
 * below them. It then blocks in setVisible until the dialog is disposed by the button, by Enter or
 * by the window's close box.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A modal dialog showing the details of the open project: its name, file, UML and notation
 * versions. The dialog is owned by the application frame.
 */
class ProjectDialog {

	private final Frame owner;

	ProjectDialog(Frame owner) {
		this.owner = owner;
	}

	/** Shows the details of the open project centred over the parent, and waits until it is closed. */
	void show(Component parent, String title) {
		final JDialog dialog = new JDialog(owner, title, true);
		JPanel fields = new JPanel(new GridBagLayout());
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The project is read once per show, so a project opened while the dialog is up is not
		// reflected.
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			addRow(fields, 0, "Project", "No project is open");
		} else {
			File file = project.getFile();
			addRow(fields, 0, "Name", project.getName());
			// An unsaved project has no file, so a placeholder text takes the place of the path.
			addRow(fields, 1, "File", file == null ? "(not saved)" : file.getAbsolutePath());
			addRow(fields, 2, "UML version", project.getUmlVersion());
			addRow(fields, 3, "Notation version", project.getNotationVersion());
		}
		JButton close = new JButton("Close");
		close.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		dialog.getContentPane().add(fields, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// Makes Enter close the dialog as well.
		dialog.getRootPane().setDefaultButton(close);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.pack();
		// Without a parent, the dialog is centred over the owning frame.
		dialog.setLocationRelativeTo(parent != null ? parent : owner);
		// The dialog is modal, so this call returns only after the dialog is disposed.
		dialog.setVisible(true);
	}

	private static void addRow(JPanel panel, int row, String label, String value) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(2, 2, 2, 6);
		c.anchor = GridBagConstraints.WEST;
		panel.add(new JLabel(label + ":"), c);
		// A null value shows as an empty field. Every field is read-only and 30 columns wide.
		JTextField field = new JTextField(value == null ? "" : value, 30);
		field.setEditable(false);
		// The label was placed with the default relative gridx, which on an empty row means column
		// 0. The field goes to column 1, and with weightx 1 and horizontal fill it takes any extra
		// width.
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(field, c);
	}
}
