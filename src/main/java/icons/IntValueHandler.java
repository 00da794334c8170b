/*
 * Reads a change record's value as an int.
 */
package icons;

/**
 * Handles a change record whose value is a whole number.
 */
public class IntValueHandler extends ChangeValueHandler {
	public IntValueHandler(ChangeRecord record, ChangeList changes) {
		super(record, changes);
	}

	/** The new value; 0 when the record has none. */
	public int getValue() {
		Object value = getRecord().getValue();
		// Numbers are truncated by intValue and text is trimmed and parsed, so " 7 " gives 7. Null
		// or unparsable text gives 0, the same as a real zero.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
