/*
 * Runnable that makes the pane owning the given deferred action show its editor.
 */
package icons;

class InvokeLaterRunnable implements Runnable {

	final DeferredAction2 deferred;

	InvokeLaterRunnable(DeferredAction2 aDeferred) {
		super();
		deferred = aDeferred;
	}

	public void run() {
		deferred.owner.showEditor();
	}
}
