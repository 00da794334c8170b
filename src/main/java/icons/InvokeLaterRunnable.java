package icons;

class InvokeLaterRunnable implements Runnable {

	final DeferredAction deferred;

	InvokeLaterRunnable(DeferredAction aDeferred) {
		super();
		deferred = aDeferred;
	}

	/**
	 * Calls showEditor on the pane that owns the deferred action.
	 */
	public void run() {
		deferred.owner.showEditor();
	}
}
