/*
 * Change value handler for text values.
 */
package icons;

/**
 * Handles a change record whose value is a text.
 */
public class StringValueHandler extends ChangeValueHandler {
	public StringValueHandler(ChangeRecord record, ChangeList changes) {
		super(record, changes);
	}

	/** The new value, or null. */
	public String getValue() {
		Object value = getRecord().getValue();
		return value == null ? null : value.toString();
	}

	@Override
	protected String format(Object value) {
		// A value is shown in double quotes, so abc appears as "abc"; null shows as empty text
		// without quotes.
		return value == null ? "" : "\"" + value + "\"";
	}
}
