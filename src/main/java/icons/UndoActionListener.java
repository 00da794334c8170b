/*
 * On each action event, calls commitGroups on the UndoHistory it was built with, the history whose
 * group count HistoryStatusUpdater shows.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoActionListener implements ActionListener {

	final UndoHistory history;

	final Application3 app;

	UndoActionListener(Application3 _app, UndoHistory _history) {

		this.app = _app;
		this.history = _history;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		history.commitGroups();
	}
}
