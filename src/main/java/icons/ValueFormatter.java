/*
 * Wraps one int fixed at creation through forValue; format may be called with different settings,
 * and each call produces the text given by that settings' integer format.
 */
package icons;

/** Shows a stored whole number as text under a project's format settings. */
public class ValueFormatter {

	private final int value;

	private ValueFormatter(int value) {
		this.value = value;
	}

	public static ValueFormatter forValue(int value) {
		return new ValueFormatter(value);
	}

	/** The value in the settings' number format (e.g. "1,234" with grouping in English). */
	public String format(FormatSettings settings) {
		return settings.integerFormat().format(value);
	}
}
