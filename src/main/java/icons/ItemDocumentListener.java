/*
 * Keeps a text area's confirmation item in step with every document change. The first edit in the
 * blank entry row creates an item, adds it to the story and has the panel turn the row into a
 * checked one. Edits to an existing row set its nickname as an undoable rename between transaction
 * boundaries, carrying caret positions for undo and redo.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ItemDocumentListener implements DocumentListener {
	final ConfirmationListPanel owner;
	final ItemTextArea field;
	
	ItemDocumentListener(final ItemTextArea field, final ConfirmationListPanel owner) {
		super();
		this.field = field;
		this.owner = owner;
	}
	
	public void insertUpdate(DocumentEvent e) {
		applyChange(e);
	}

	public void removeUpdate(DocumentEvent e) {
		applyChange(e);
	}

	public void changedUpdate(DocumentEvent e) {
		applyChange(e);
	}

	private void applyChange(final DocumentEvent e) {
		final String text = field.getText();
		// A null item marks the blank entry row.
		if (null == field.item) {
			final Confirmation item = (Confirmation)
					field.owner.userStory.getModelRepository().createElement(
					"UserStoryConfirmation", text);
			field.owner.userStory.getOrCreateConfirmations(true).addConfirmation(item);
			field.item = item;
			field.owner.confirmItem(field, item);
		} else {
			// Skips changes whose text still matches the stored nickname, so no empty rename is
			// recorded.
			if (ElementNamer.namesMatch(text, field.item.getNickname(), true))
				return;
			final UndoManager undoMgr = UndoManager.getInstance();
			final ChangeBatch cb = new ChangeBatch();
			cb.begin(0);
			CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			final TransactionManager txs = field.owner.txManager;
			final EventSequence eseq = txs.newSequence();
			try {
				if (undoMgr != null) {
				    undoMgr.record(new TransactionBoundary(txs, true, eseq));
					int undoPos;
					int redoPos; 
					// Removing 3 characters at offset 5 gives an undo caret of 8 and a redo caret
					// of 5; inserting 3 at offset 5 gives 5 and 8.
					if (DocumentEvent.EventType.REMOVE == e.getType()) {
						undoPos = e.getOffset() + e.getLength();
						redoPos = e.getOffset();
					} else {
						undoPos = e.getOffset();
						redoPos = e.getOffset() + e.getLength();
					}
					undoMgr.record(new StoryRenameCommand(field.item));
					
					// Add the step to undo the property change
					eseq.add(new SequenceStep(new NicknameEditCallback(field, undoPos, redoPos, field.item)));
				}
				field.item.setNickname(text);
			} finally {
				if (undoMgr != null) {
					undoMgr.record(new TransactionBoundary(txs, false, eseq));
				}
				CaseStoryUIStatusHolder.notifyChanged(undoMgr);
				cb.end();
			}
		}		
	}
}
