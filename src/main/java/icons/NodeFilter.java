/*
 * A filter for an object tree: it holds a settable list of names and decides for each value
 * whether the tree shows it.
 */
package icons;

/**
 * Decides which values an object tree shows. The filter keeps the list of names it matches
 * against (e.g. model type names).
 */
public interface NodeFilter {
	/** The names the filter matches against. */
	String[] getNames();

	void setNames(String[] names);

	/** Whether the tree shows the value. */
	boolean accepts(Object value);
}
