/*
 * On a button press, builds an "Undo: " line and a "Redo: " line from the items the shared
 * UndoHistory reports, and shows both in a message dialog anchored to the button.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class HistoryDialogListener implements ActionListener {

	final UndoHistory history;

	final JButton button;

	final Application3 app;

	HistoryDialogListener(Application3 _app, UndoHistory _history, JButton _button) {
		
		this.app = _app;
		this.history = _history;
		this.button = _button;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {

		final StringBuffer undoBuffer = new StringBuffer();
		undoBuffer.append("Undo: ");
		if (history.hasUndo()) {
			// Items arrive cast to a HashSet, so they appear in set iteration order; each is
			// followed by " | ", so a nonempty line ends with a trailing separator and an empty
			// side shows only its prefix.
			for (String t1 : (HashSet<String>) history.collectUndoItems()) {
				undoBuffer.append(t1 + " | ");
			}
		}

		final StringBuffer redoBuffer = new StringBuffer();
		redoBuffer.append("Redo: ");
		if (history.hasRedo()) {
			for (String t : (HashSet<String>) history.collectRedoItems()) {
				redoBuffer.append(t + " | ");
			}
		}

		JOptionPane.showMessageDialog(button, undoBuffer.toString() + "\n" + redoBuffer.toString());
	}
}
