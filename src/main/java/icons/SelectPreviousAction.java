/*
 * Key action that moves the selection in the lookup field's suggestion list one entry up, reading
 * the list directly from the field.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;

/**
 * Up/Down key of a lookup field's text: moves the selection in the suggestion list one entry up (staying
 * at the first entry), keeping the selected entry in view.
 */
class SelectPreviousAction extends AbstractAction {
	final LookupField field;

	SelectPreviousAction(LookupField field) {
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
		// With no selection the first entry is chosen too; otherwise it moves one up, floored at
		// 0: index 3 gives 2 and index 0 stays 0.
		int next = index < 0 ? 0 : Math.max(0, index - 1);
		list.setSelectedIndex(next);
		list.ensureIndexIsVisible(next);
	}
}
