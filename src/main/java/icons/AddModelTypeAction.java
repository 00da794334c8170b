/*
 * Handles a click that adds a row: the clicked row supplies the row after it via next(), the
 * parent is laid out again and the new row is focused. The chain's new names are then pushed into
 * the view model, column controller and search filters, and the panel is refreshed. When an undo
 * manager is enabled and idle, the change is wrapped in a ChangeBatch. Records are handed to
 * isTopGroup before and after the change, and an AddModelTypeEdit holds both name arrays.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class AddModelTypeAction implements ActionListener {
	final ChainedComboBox row;
	AddModelTypeAction(ChainedComboBox row) {
		this.row = row;
	}
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Read before next() so the undo edit gets the chain's names as they were before the row
		// was added.
		String[] names = row.getValues(); // Previous selections
		Container parent = row.getParent();
		ChainedComboBox next = row.next();
		if (parent instanceof JComponent) {
			((JComponent)parent).revalidate();
		}
		next.requestFocus();
		
		app.GridPanel panel = row.panel;
		GridViewModel view = panel.getElement();
		ColumnController columnController = panel.getColumnController();
		SearchFilterSet searchFilters = panel.getSearchFilters();		
		String[] newNames = row.getValues(); // New selections
		
		UndoManager undoManager = UndoManager.getCurrent();
		ChangeBatch batch = null;
		EventSequence sequence = null;
		// No batch opens when there is no manager, or it is off or busy. Each later undo step
		// checks batch, but the names are still applied.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			batch = new ChangeBatch();
			batch.begin(0);
		}
		if (undoManager != null && batch != null) {
			sequence = panel.getSelectionHandler().newSequence();
			undoManager.isTopGroup(new ModelChangeRecord(panel, true, sequence));
			batch.add(new ChangeLabel(view, Messages.getInstance().get("Add Model Type"), 0));
			sequence.add(new AddModelTypeEdit(next, row.chain.getPrevious(next), row.chain.getNext(next), parent, panel, names, newNames));
			view.attachUndo(undoManager);
		}

		view.setTypeNames(newNames);
		columnController.setNames(newNames);
		searchFilters.apply(columnController, newNames, null);
		columnController.attach(panel);
		panel.refreshView(false);
		
		if (undoManager != null && batch != null) {
			sequence.add(new RefreshTableEdit(panel.getTable()));
			undoManager.isTopGroup(new ModelChangeRecord(panel, false, sequence));
		}
		if (batch != null) {
			batch.end();
		}
	}
}
