package icons;

/**
 * Something that queues work to run later, on the event thread (see DeferredCallRunnable).
 */
public interface TaskHost {

	/** Runs the work that was deferred. */
	void runDeferred();
}
