package icons;

/**
 * Turns a property value read from a row's element into the value a spec view's cell shows.
 */
public interface ValueConverter {
	/** The cell value for the value of the named property. */
	Object convert(String propertyName, Object value);
}
