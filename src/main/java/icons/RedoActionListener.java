/*
 * On each action event, calls dumpTraces on the UndoHistory it was built with, the history whose
 * trace count HistoryStatusUpdater shows.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedoActionListener implements ActionListener {

	final UndoHistory history;

	final Application3 app;

	RedoActionListener(Application3 _app, UndoHistory _history) {

		this.app = _app;
		this.history = _history;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		history.dumpTraces();
	}
}
