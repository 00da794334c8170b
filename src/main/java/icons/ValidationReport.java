/*
 * Collects refused-input messages in a private list that callers can add to but only read through
 * an unmodifiable view. Validity therefore depends only on what was added through add.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The findings of checking the input of a dialog before it closes: the messages of the fields
 * whose values are refused, in the order found. The dialog stays open while there is one.
 */
public class ValidationReport {
	private final List<ValidationMessage> messages = new ArrayList<ValidationMessage>();

	public void add(ValidationMessage message) {
		messages.add(message);
	}

	public List<ValidationMessage> getMessages() {
		// The caller gets a read-only view backed by the list, so later adds show through it, but
		// it cannot be changed from outside.
		return Collections.unmodifiableList(messages);
	}

	/** Whether no input was refused. */
	public boolean isValid() {
		return messages.isEmpty();
	}
}
