package icons;

/**
 * Takes part in editing the name of a shape in place: it decides whether names may be completed
 * from the model's existing elements, and whether editing may stop now.
 */
public interface CompletionFilter {
	/** Whether names may be completed while editing. */
	boolean allowsCompletion();

	/** Whether the edit may be ended now (e.g. no completion choice is pending). */
	boolean canStopEditing();

	/** Ends any completion in progress. */
	void reset();
}
