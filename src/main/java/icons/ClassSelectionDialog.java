/*
 * Shows the figures' labels in a multi-select list inside an OK/Cancel dialog, then acts on the
 * picked figures. The chooser is asked about the diagram of the first picked figure. Either the
 * chosen diagram is opened, or the picked figures are selected on that first figure's diagram.
 */
package icons;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick some of the given class figures. The chooser then names the diagram to go
 * to; without a choice the picked figures are selected on their own diagram.
 */
public class ClassSelectionDialog {
	private final DiagramChooser chooser;

	public ClassSelectionDialog(DiagramChooser chooser) {
		this.chooser = chooser;
	}

	public void show(ClassFigure[] figures, Component parent) {
		if (figures == null || figures.length == 0) {
			return;
		}
		String[] labels = new String[figures.length];
		for (int i = 0; i < figures.length; i++) {
			labels[i] = figures[i].getLabelText();
		}
		JList<String> list = new JList<String>(labels);
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Every label starts selected, so pressing OK at once picks all the figures.
		list.setSelectionInterval(0, labels.length - 1);
		int answer = JOptionPane.showConfirmDialog(parent, new JScrollPane(list), "Select Classes", //$NON-NLS-1$
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		int[] picked = list.getSelectedIndices();
		// Cancel, closing the dialog or clearing the list ends without any action.
		if (answer != JOptionPane.OK_OPTION || picked.length == 0) {
			return;
		}
		// Only the first picked figure's diagram is used, even if the other figures lie elsewhere.
		DiagramElement3 diagram = figures[picked[0]].getDiagram();
		Choice choice = chooser.choose(diagram);
		// Opening needs a choice that names a DiagramElement3 and a diagram with a project;
		// otherwise the code falls back to selecting.
		if (choice != null && choice.getDiagram() instanceof DiagramElement3 && diagram != null
				&& diagram.getDiagramProject() != null) {
			diagram.getDiagramProject().openDiagram((DiagramElement3) choice.getDiagram());
		} else if (diagram != null) {
			// Also reached when a choice is made but cannot be opened; a first figure without a
			// diagram leads to no action.
			ComponentState[] views = new ComponentState[picked.length];
			for (int i = 0; i < picked.length; i++) {
				views[i] = figures[picked[i]];
			}
			diagram.getSelection().select(views, false, true);
		}
	}
}
