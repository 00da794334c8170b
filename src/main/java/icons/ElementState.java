package icons;

/**
 * What a node edit records when it runs, so undoing it can put things back: at least the ends
 * the edit's link had.
 */
public interface ElementState {
	/** Records the edit as it is now. */
	void capture(AbstractNodeEdit edit);

	/** Puts the edit back as it was recorded. */
	void restore(AbstractNodeEdit edit);
}
