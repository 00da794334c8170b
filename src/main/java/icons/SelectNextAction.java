/*
 * Key action that moves the selection in the lookup field's suggestion list one entry down,
 * reading the list directly from the field.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;

/**
 * Up/Down key of a lookup field's text: moves the selection in the suggestion list one entry down (staying
 * at the last entry), keeping the selected entry in view.
 */
class SelectNextAction extends AbstractAction {
	final LookupField field;

	SelectNextAction(LookupField field) {
		this.field = field;
	}

	public void actionPerformed(ActionEvent e) {
		JList list = field.suggestionList;
		int size = list.getModel().getSize();
		// An empty list has no entry to select, so the key does nothing.
		if (size == 0) {
			return;
		}
		int index = list.getSelectedIndex();
		// With no selection the first entry is chosen; otherwise it moves one down, capped at the
		// last entry: with 5 entries, index 4 stays 4 and -1 becomes 0.
		int next = index < 0 ? 0 : Math.min(size - 1, index + 1);
		list.setSelectedIndex(next);
		// Scrolls the list so the newly selected entry is in view.
		list.ensureIndexIsVisible(next);
	}
}
