/*
 * Callers ask isEnabled first and call accept only while it is true, as SelectionFilterPredicate
 * does.
 */
package icons;

/**
 * An extra filter that a caller adds to an element chooser (see FilteredDialog); while it is not
 * enabled the chooser shows its elements unfiltered.
 */
public interface SelectionFilter {
	boolean isEnabled();

	/** Whether the chooser may offer the element while the filter is enabled. */
	boolean accept(ModelElement element);
}
