package icons;

/**
 * What the views of a scenario panel's step area share: the step editor (the step shown and its
 * wireframe) and the transaction manager the changes made in the views run in.
 */
class StepViewContext {
	final StepEditorPanel editor;
	final TransactionManager host;

	StepViewContext(StepEditorPanel editor, TransactionManager host) {
		this.editor = editor;
		this.host = host;
	}

	/** Runs the change as one transaction of the host (one undo step). */
	void runChange(Runnable change) {
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		EventSequence sequence = host == null ? null : host.createSequence();
		UndoManager manager = UndoManager.getInstance();
		boolean record = manager != null && manager.isRecording() && !manager.isReplaying() && host != null;
		if (record) {
			manager.record(new TransactionBoundary(host, true, sequence, true));
		}
		try {
			change.run();
		} finally {
			if (record) {
				manager.record(new TransactionBoundary(host, false, sequence, true));
			}
			batch.end();
		}
	}
}
