/*
 * Serves as the callback of an undoable new-item step in a ConfirmationListPanel. It holds the
 * item's checkbox and text area and the container they sit in, and on each undo or redo it removes
 * them, re-inserts them only on redo, and then tells the owner's listener that the user story
 * changed.
 */
package icons;

import java.awt.Container;

import javax.swing.JTextArea;

/**
 * Follows the undo and redo of a confirmed new item: undo takes the item's checkbox and text area
 * out of the list, redo puts them back just before the new-item row, where the item was made.
 */
class ConfirmItemCallback implements SequenceCallback {
	final ConfirmationListPanel owner;
	private final JTextArea textArea;
	private final ItemCheckBox checkBox;
	private final Container parent;

	ConfirmItemCallback(ConfirmationListPanel owner, JTextArea textArea, ItemCheckBox checkBox, Container parent) {
		this.owner = owner;
		this.textArea = textArea;
		this.checkBox = checkBox;
		this.parent = parent;
	}

	public void onComplete(Object source, boolean redone) {
		// Both parts are removed first in every case, so a redo never leaves a second copy of the
		// item in the container.
		parent.remove(checkBox);
		parent.remove(textArea);
		if (redone) {
			// The new-item row (glue and text area) stays the last two components.
			int index = Math.max(0, parent.getComponentCount() - 2);
			parent.add(checkBox, ConfirmationListPanel.checkBoxConstraints(checkBox), index);
			parent.add(textArea, ConfirmationListPanel.fullWidthConstraints(), index + 1);
		}
		// validate is needed after adding or removing children so the layout places the changed
		// item before the repaint.
		parent.validate();
		parent.repaint();
		// Runs after undo and after redo alike, so the listener hears of the change whichever way
		// the step went.
		owner.listener.notifyChanged(owner.userStory);
	}
}
