/*
 * SequenceCallback that redraws a confirmation list: it ignores source and redone, rebuilds the
 * owner panel's items, revalidates and repaints the item panel, then tells the listener the user
 * story changed.
 */
package icons;

/**
 * Follows the undo and redo of a deleted confirmation item: the list of the text area's panel is
 * built again from the story, which has the item back after undo and not after redo.
 */
class DeleteUndoCallback implements SequenceCallback {
	private final ItemTextArea textArea;

	DeleteUndoCallback(ItemTextArea textArea) {
		this.textArea = textArea;
	}

	public void onComplete(Object source, boolean redone) {
		ConfirmationListPanel owner = textArea.owner;
		owner.rebuildItems();
		owner.itemPanel.revalidate();
		owner.itemPanel.repaint();
		owner.listener.notifyChanged(owner.userStory);
	}
}
