package icons;

/**
 * Takes the problems found while a loaded diagram is resolved (e.g. a shape whose element is
 * missing), so they can be listed to the user after loading.
 */
public interface ProblemSink {
	/** Reports a problem of the source (a shape or element). */
	void report(Object source, String message);
}
