package icons;

/**
 * A view that holds resources (listeners, editors, images) until it is disposed; disposal may be
 * deferred (e.g. with a DisposeRunnable) until pending events have been handled.
 */
public interface DisposableView {
	/** Releases the view's resources; the view is not used afterwards. */
	void dispose();
}
