/*
 * Undo/redo step for a confirmed-flag change: once the sequence completes, it sets the checkbox
 * from the item's confirmed value and notifies the panel's listener.
 */
package icons;

import javax.swing.JCheckBox;

class CheckStateCallback implements SequenceCallback {
	final ConfirmationListPanel owner;
	
	private final JCheckBox checkBox;
	private final Confirmation item;

	public CheckStateCallback(ConfirmationListPanel owner, final JCheckBox checkBox, final Confirmation item) {
		super();
		this.owner = owner;
		this.checkBox = checkBox;
		this.item = item;
	}

	public void onComplete(Object toUndo, boolean canRedo) {
		checkBox.setSelected(item.getConfirmed());
		owner.listener.notifyChanged(owner.userStory);
	}
}
