/*
 * A static helper that formats named int fields.
 */
package icons;

/**
 * Writes the fields of a value into a dump text (see {@link SerializableValue#appendTo}).
 */
public final class DumpUtil {

	private DumpUtil() {
	}

	/** Appends "name: value " to the buffer. */
	public static void appendField(StringBuffer sb, String name, int value) {
		// Example: name "count" and value 3 append "count: 3 ", trailing space included.
		sb.append(name).append(": ").append(value).append(' ');
	}
}
