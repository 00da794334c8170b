package icons;

/**
 * What holds settings of a diagram's presentation (e.g. its label sizes): told to redraw and to
 * mark itself modified when a setting changes.
 */
public interface DiagramHost {
	/** Redraws what the settings affect. */
	void refresh();

	/** Marks the holder changed since it was last saved. */
	void markModified();
}
