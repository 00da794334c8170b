/*
 * Modal picker for stereotypes. It shows their names in a multi-select JList with every row
 * selected, titled with the project name when there is one, inside an OK/Cancel dialog. On OK it
 * maps the selected rows back to the stereotype objects; any other answer returns null.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lists the given stereotypes for the user to pick from (all selected at first); the ones still
 * selected when OK is pressed come back, null when the dialog is cancelled or closed.
 */
class StereotypeChooser {

	private StereotypeChooser() {
	}

	static Stereotype[] choose(Component parent, Stereotype[] stereotypes, Project project) {
		Messages messages = Messages.getInstance();
		// Names[i] belongs to stereotypes[i], so the selected indices map straight back to the
		// objects.
		String[] names = new String[stereotypes.length];
		for (int i = 0; i < stereotypes.length; i++) {
			names[i] = stereotypes[i].getName();
		}
		JList list = new JList(names);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Every row starts selected, so the user deselects the ones to leave out.
		list.setSelectionInterval(0, names.length - 1);
		// At least one row tall and at most eight: 3 names give 3 rows, 20 names give 8 rows with
		// scrolling.
		list.setVisibleRowCount(Math.min(8, Math.max(1, names.length)));

		JPanel panel = new JPanel(new BorderLayout(0, 5));
		String projectName = project == null ? null : project.getName();
		panel.add(new JLabel(projectName == null ? messages.translate("Stereotypes")
				: messages.translate("Stereotypes") + " - " + projectName), BorderLayout.NORTH);
		panel.add(new JScrollPane(list), BorderLayout.CENTER);

		int answer = JOptionPane.showConfirmDialog(parent, panel, messages.translate("Stereotypes"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Anything other than OK, including closing the window, gives null; OK with nothing
		// selected gives an empty array instead.
		if (answer != JOptionPane.OK_OPTION) {
			return null;
		}
		// The indices come back in ascending order, so the result keeps the input order.
		int[] indices = list.getSelectedIndices();
		Stereotype[] selection = new Stereotype[indices.length];
		for (int i = 0; i < indices.length; i++) {
			selection[i] = stereotypes[indices[i]];
		}
		return selection;
	}
}
