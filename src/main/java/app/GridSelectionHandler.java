/*
 * Links one grid view's table selection to the view's selection actions. update starts listening
 * and publishes, deactivate mutes publishing without detaching, remove detaches for good;
 * valueChanged publishes only while active. Event sequences made by newSequence publish again once
 * an undo or redo completes.
 */
package app;

import icons.EventSequence;
import icons.GridSelectionSource;
import icons.SequenceCallback;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Publishes the selection of a grid view's table while the view is active, and gives the view's
 * undoable changes event sequences that, once undone or redone, publish the selection again.
 */
class GridSelectionHandler implements GridSelectionSource, ListSelectionListener {
	private final GridPanel panel;
	/**
	 * The single table whose selection model this handler listens to, so a rebuilt table never
	 * gets two listeners.
	 */
	private TableAdapter listenedTable;
	private boolean active;

	GridSelectionHandler(GridPanel panel) {
		this.panel = panel;
	}

	/** Activates the handler for the view: listens to its table and publishes its selection now. */
	void update(GridPanel view) {
		active = true;
		TableAdapter table = view.getTable();
		// A new table replaces the old one as the listened table; the same table is never added
		// twice.
		if (table != null && table != listenedTable) {
			if (listenedTable != null) {
				listenedTable.getSelectionModel().removeListSelectionListener(this);
			}
			table.getSelectionModel().addListSelectionListener(this);
			listenedTable = table;
		}
		if (table != null) {
			view.updateSelectionActions();
		}
	}

	/** While the view is not shown its selection changes are not published. */
	void deactivate() {
		active = false;
	}

	/** Stops listening to the view's table for good. */
	void remove(GridPanel view) {
		active = false;
		if (listenedTable != null) {
			listenedTable.getSelectionModel().removeListSelectionListener(this);
			listenedTable = null;
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		// Adjusting events, sent while a selection is still being dragged, are skipped so one
		// change publishes once.
		if (active && !e.getValueIsAdjusting()) {
			panel.updateSelectionActions();
		}
	}

	public EventSequence newSequence() {
		EventSequence sequence = new EventSequence();
		sequence.addListener(new SequenceCallback() {
			public void onComplete(Object source, boolean redone) {
				// Posted to the event thread so the selection actions update there after the undo
				// or redo has finished.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (panel.getTable() != null) {
							panel.updateSelectionActions();
						}
					}
				});
			}
		});
		return sequence;
	}
}
