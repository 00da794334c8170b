/*
 * A mouse listener bound to one browse row: on a left click it reads the element the row item's
 * value refers to and, when there is one, opens its editor with the row's editor.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the specification of the element a browse row refers to when its value is clicked.
 */
class ValueClickListener extends MouseAdapter {
	private final BrowseRow row;

	ValueClickListener(BrowseRow row) {
		this.row = row;
	}

	public void mouseClicked(MouseEvent e) {
		ModelElement2 value = row.getItem().value.getReferencedElement();
		if (value != null && e.getButton() == MouseEvent.BUTTON1) {
			DetailPanel.openEditor(value, row.getEditor());
		}
	}
}
