package icons;

/**
 * Holds the changes of one element: the changed attributes (each a TimeRange with its name, old
 * and new value) and the changed list properties.
 */
public interface ModelHolder {
	/** The attribute changes, or null when there are none. */
	TimeRange[] getAttributes();

	/** The list property changes (never null). */
	ModelList[] getProperties();
}
