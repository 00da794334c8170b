/*
 * Adds a Delete Step item to a row's popup menu, enables it through canChange, and deletes through
 * the row's panel owner.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Offers, in the popup menu of a flow editor's row, to delete the row's step (with its nested
 * steps) from the scenario: not in a read-only project, nor while the scenarios' owner is locked.
 */
class FlowChangeHandler implements RowMenuHandler {
	private final Project project;
	private final ModelElement2 owner;

	FlowChangeHandler(Project project, ModelElement2 owner) {
		this.project = project;
		this.owner = owner;
	}

	boolean canChange(ControlPanel row) {
		// Requires a Step row, a panel owner that allows step changes, a project that is absent or
		// editable, and no lock on owner.
		return row.model.getModelElement() instanceof Step && row.panelOwner.canChangeSteps()
				&& (project == null || !project.isReadOnly()) && owner.getLock(true) == null;
	}

	public void buildMenu(final ControlPanel row, JPopupMenu menu) {
		if (!(row.model.getModelElement() instanceof Step)) {
			return;
		}
		// Adds a separator only when other items already exist, so the menu never starts with one.
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}
		JMenuItem item = new JMenuItem(Messages.getInstance().get("Delete Step"));
		item.setEnabled(canChange(row));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Checked again at click time, because the lock or read-only state may have
				// changed since the menu was built.
				if (canChange(row)) {
					row.panelOwner.deleteStep(row);
				}
			}
		});
		menu.add(item);
	}
}
