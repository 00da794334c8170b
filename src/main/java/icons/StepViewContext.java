/*
 * Bundle of the step editor and the transaction manager that the step-area views share, with a
 * helper that runs each change as one undoable transaction.
 */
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
		// Every change of the views goes through here so that it lands in the host's undo history.
		TabEditRecorder.run(host, null, change);
	}
}
