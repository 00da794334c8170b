/*
 * Handler that reads a change record's value as a boolean.
 */
package icons;

/**
 * Handles a change record whose value is a flag.
 */
public class BooleanValueHandler extends ChangeValueHandler {
	public BooleanValueHandler(ChangeRecord record, ChangeList changes) {
		super(record, changes);
	}

	/** The new value; false when the record has none. */
	public boolean getValue() {
		Object value = getRecord().getValue();
		// With no value, String.valueOf gives "null", which parses to false; the text "true" in
		// any case gives true.
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(String.valueOf(value));
	}
}
