/*
 * Refreshes a history status panel from UndoHistory whenever an action fires. Two total labels get
 * the undo and redo counts. Each count row turns red and bold when its count is nonzero and black
 * and plain at zero, and its button is enabled only for a positive count.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

class HistoryStatusUpdater implements ActionListener {

	final JLabel undoTotalLabel;

	final UndoHistory history;

	final JLabel redoTotalLabel;

	final JLabel undoCountLabel;

	final JLabel undoCountValueLabel;

	final JButton undoButton;

	final JLabel redoCountLabel;

	final JLabel redoCountValueLabel;

	final JButton redoButton;

	final Application3 app;

	HistoryStatusUpdater(Application3 _app, JLabel _undoTotalLabel, UndoHistory _history, JLabel _redoTotalLabel, JLabel _undoCountLabel, JLabel _undoCountValueLabel, JButton _undoButton, JLabel _redoCountLabel, JLabel _redoCountValueLabel, JButton _redoButton) {
		
		this.app = _app;
		this.undoTotalLabel = _undoTotalLabel;
		this.history = _history;
		this.redoTotalLabel = _redoTotalLabel;
		this.undoCountLabel = _undoCountLabel;
		this.undoCountValueLabel = _undoCountValueLabel;
		this.undoButton = _undoButton;
		this.redoCountLabel = _redoCountLabel;
		this.redoCountValueLabel = _redoCountValueLabel;
		this.redoButton = _redoButton;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		undoTotalLabel.setText(String.valueOf(history.getUndoCount()));
		redoTotalLabel.setText(String.valueOf(history.getRedoCount()));

		// The undo row and button follow getGroupCount, not getUndoCount, so the total label and
		// the row can show different numbers.
		int u = history.getGroupCount();
		if (u == 0) {
			undoCountLabel.setForeground(Color.BLACK);
			undoCountLabel.setFont(undoCountLabel.getFont().deriveFont(Font.PLAIN));
		}
		else {
			undoCountLabel.setForeground(Color.RED);
			undoCountLabel.setFont(undoCountLabel.getFont().deriveFont(Font.BOLD));
		}
		// The value label copies the caption's colour and font after the branch, so both halves of
		// a row match; for u = 3 both turn red and bold and the undo button is enabled.
		undoCountValueLabel.setForeground(undoCountLabel.getForeground());
		undoCountValueLabel.setFont(undoCountLabel.getFont());
		undoCountValueLabel.setText(String.valueOf(u));
		undoButton.setEnabled(u > 0);

		// The redo row mirrors the undo row but is driven by getTraceCount rather than
		// getRedoCount.
		int r = history.getTraceCount();
		if (r == 0) {
			redoCountLabel.setForeground(Color.BLACK);
			redoCountLabel.setFont(redoCountLabel.getFont().deriveFont(Font.PLAIN));
		}
		else {
			redoCountLabel.setForeground(Color.RED);
			redoCountLabel.setFont(redoCountLabel.getFont().deriveFont(Font.BOLD));
		}
		redoCountValueLabel.setForeground(redoCountLabel.getForeground());
		redoCountValueLabel.setFont(redoCountLabel.getFont());
		redoCountValueLabel.setText(String.valueOf(r));
		redoButton.setEnabled(r > 0);
	}
}
