/*
 * Maps the keyboard onto the decision table panel's add and edit actions. Each handled key is
 * consumed whether or not anything ran, so it goes no further.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys of the condition and action labels: Insert adds a condition (Shift+Insert an action),
 * F2 edits the selected label.
 */
class GridKeyListener extends KeyAdapter {

	final DecisionTablePanel panel;

	GridKeyListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			if (e.isShiftDown()) {
				if (panel.addActionButton.isEnabled()) {
					panel.addAction();
				}
			} else if (panel.addConditionButton.isEnabled()) {
				panel.addCondition();
			}
			// Consumed even when the button is disabled, so Insert never reaches other handlers.
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_F2) {
			ConditionTable table = panel.getGrid().getConditionTable();
			int row = table.getSelectedRow();
			// Edits only column 0 of the selected row, and only when the panel allows changes;
			// editCellAt returns false for a cell that cannot be edited. Focus then goes to the
			// editor so typing lands in it.
			if (row >= 0 && panel.isModifiable() && table.editCellAt(row, 0)) {
				table.getEditorComponent().requestFocusInWindow();
			}
			e.consume();
		}
	}

}
