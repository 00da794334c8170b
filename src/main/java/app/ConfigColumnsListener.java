/*
 * Adds a column to a grid panel. It does this only when the panel's diagram is a DiagramElement4:
 * it prompts for a property name and adds a PROPERTY_COLUMN ColumnMeta for the trimmed name. It
 * then reattaches the column controller and refreshes the column options and the table.
 */
package app;

import icons.ColumnMeta;
import icons.DiagramElement4;
import icons.Messages;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Adds a column to a grid view: asks for the property it shows and gives the grid diagram the view
 * is on a column for it.
 */
class ConfigColumnsListener implements ActionListener {
	private final GridPanel panel;

	ConfigColumnsListener(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		if (!(panel.getElement().getDiagram() instanceof DiagramElement4)) {
			// Any other diagram type makes the command do nothing, and no prompt is shown.
			return;
		}
		Messages messages = Messages.getInstance();
		String property = JOptionPane.showInputDialog(panel, messages.translate("Property"),
				messages.translate("Configure Columns..."), JOptionPane.PLAIN_MESSAGE);
		// Cancelling gives null and a blank entry trims to length 0; both leave the columns
		// unchanged, while "  Name " is stored as "Name".
		if (property != null && property.trim().length() > 0) {
			((DiagramElement4) panel.getElement().getDiagram()).addColumn(
					new ColumnMeta(panel.getProject().getRepository(), ColumnMeta.PROPERTY_COLUMN, property.trim()));
			// The controller is attached again after the diagram's columns change and before the
			// table is redrawn.
			panel.getColumnController().attach(panel);
			panel.refreshColumnOptions();
			panel.refreshTable();
		}
	}
}
