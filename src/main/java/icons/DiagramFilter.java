/*
 * Carries one flag, transient, and static helpers that treat a null filter as no filter: isActive
 * checks only that a filter is given, while isTransient also needs the flag set.
 */
package icons;

/**
 * Restricts what a diagram window or image shows. Windows opened with a filter show a filtered
 * view and are not cached as the diagram's window; a transient filter leaves no trace (e.g. the
 * last-seen state is not remembered).
 */
public class DiagramFilter {
	private boolean transientFilter;

	public DiagramFilter() {
	}

	/** A copy of the other filter's settings (none when other is null). */
	public DiagramFilter(DiagramFilter other) {
		// Copying null gives a filter that is not transient.
		if (other != null) {
			this.transientFilter = other.transientFilter;
		}
	}

	public boolean isTransient() {
		return transientFilter;
	}

	public void setTransient(boolean transientFilter) {
		this.transientFilter = transientFilter;
	}

	/** Whether a filter is given, i.e. the view is a filtered one. */
	public static boolean isActive(DiagramFilter filter) {
		// Any filter counts as active, even a default one that is not transient.
		return filter != null;
	}

	/** Whether the filter is given and transient. */
	public static boolean isTransient(DiagramFilter filter) {
		return filter != null && filter.isTransient();
	}
}
