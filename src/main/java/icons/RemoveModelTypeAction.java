/*
 * Handles a click that removes a row: it records the chain's names and the row's neighbours and
 * parent, then takes the row out of the chain and lays out the parent again. The remaining names
 * go to the view model, column controller and search filters, and the panel is refreshed. When an
 * undo manager is enabled and idle, this is wrapped in a batch, with a RemoveModelTypeEdit holding
 * both name arrays.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class RemoveModelTypeAction implements ActionListener {
	final ChainedComboBox row;
	RemoveModelTypeAction(ChainedComboBox row) {
		this.row = row;
	}
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Names, neighbours and parent are read before the row leaves the chain, since getPrevious
		// and getNext search the chain's list for it; all of them are passed to the
		// RemoveModelTypeEdit.
		String[] names = row.getValues(); // Previous selections
		ChainedComboBox previous = row.chain.getPrevious(row);
		ChainedComboBox next = row.chain.getNext(row);
		Container parent = row.getParent();
		
		row.removeFromChain();
		if (parent instanceof JComponent) {
			((JComponent)parent).revalidate();
		}
		
		app.GridPanel panel = row.panel;
		GridViewModel view = panel.getElement();
		ColumnController columnController = panel.getColumnController();
		SearchFilterSet searchFilters = panel.getSearchFilters();		
		String[] newNames = row.getValues(); // New selections
		
		UndoManager undoManager = UndoManager.getCurrent();
		ChangeBatch batch = null;
		EventSequence sequence = null;
		// No batch opens when there is no manager, or it is off or busy. The names are applied
		// regardless.
		if (undoManager != null && undoManager.isEnabled() && !undoManager.isBusy()) {
			batch = new ChangeBatch();
			batch.begin(0);
		}
		if (undoManager != null && batch != null) {
			sequence = panel.getSelectionHandler().newSequence();
			undoManager.isTopGroup(new ModelChangeRecord(panel, true, sequence));
			batch.add(new ChangeLabel(view, Messages.getInstance().get("Remove Model Type"), 0));
			sequence.add(new RemoveModelTypeEdit(row, previous, next, parent, panel, names, newNames));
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
