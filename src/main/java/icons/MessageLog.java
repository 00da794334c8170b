/*
 * Holds validation messages in the order they were added. A static log routes a finding outside
 * any validation to ErrorLogger by its severity.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The findings of a validation, in order. {@link #log(String, int)} writes a finding that
 * belongs to no validation to the application log.
 */
public class MessageLog {
	private final List<ValidationMessage> messages = new ArrayList<ValidationMessage>();

	public void add(ValidationMessage message) {
		messages.add(message);
	}

	public List<ValidationMessage> getMessages() {
		// A read-only view, so later add calls show through it.
		return Collections.unmodifiableList(messages);
	}

	public int size() {
		return messages.size();
	}

	public boolean isEmpty() {
		return messages.isEmpty();
	}

	/** Writes the text to the application log: severity 3 and above as warnings. */
	public static void log(String text, int severity) {
		// Severity 3 or 5 logs a warning; severity 2 or 0 logs only a debug line.
		if (severity >= 3) {
			ErrorLogger.warnMessage(text);
		} else {
			ErrorLogger.debug(text);
		}
	}
}
