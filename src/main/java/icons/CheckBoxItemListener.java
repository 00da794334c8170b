/*
 * Turns a checkbox toggle into an undoable change of its item's confirmed flag, recorded between
 * opening and closing transaction boundaries of the panel's transaction manager, and then tells
 * the panel's listener that the story changed.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxItemListener implements ItemListener {
	final ItemCheckBox checkBox;
	final ConfirmationListPanel owner;
	
	CheckBoxItemListener(ItemCheckBox checkBox, ConfirmationListPanel owner) {
		super();
		this.checkBox = checkBox;
		this.owner = owner;
	}

	public void itemStateChanged(ItemEvent e) {
		final boolean checked = checkBox.isSelected();
		// Returns early when the box already matches the model, for example after rebuildItems
		// calls setSelected, so no undo entry is recorded for it.
		if (checked == checkBox.item.getConfirmed()) {
			return;
		}
		final UndoManager undoMgr = UndoManager.getInstance();
		final ChangeBatch cb = new ChangeBatch();
		cb.begin(0);
		CaseStoryUIStatusHolder.notifyChanged(undoMgr);
		final TransactionManager txs = checkBox.owner.txManager;
		final EventSequence eseq = txs.newSequence();
		try {
			if (undoMgr != null) {
				undoMgr.record(new TransactionBoundary(txs, true, eseq));
				undoMgr.record(checkBox.item.getModelPropertyByName("confirmed"));
		
				// Add the step to undo the property change
				eseq.add(new SequenceStep(
						new CheckStateCallback(checkBox.owner, checkBox, checkBox.item)));
			}
			
			checkBox.item.setConfirmed(checked);
		} finally {
			// Runs in finally so the closing boundary and the batch end happen even if
			// setConfirmed throws.
			if (undoMgr != null) {		
				undoMgr.record(new TransactionBoundary(txs, false, eseq));
			}
			CaseStoryUIStatusHolder.notifyChanged(undoMgr);
			cb.end();
		}

		checkBox.owner.listener.notifyChanged(checkBox.owner.userStory);
	}

}
