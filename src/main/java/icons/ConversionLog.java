/*
 * Collects the messages of one migration in the order they arrive and counts the problems among
 * them. Each message is also passed to ErrorLogger as it is added. log and problem are the only
 * ways to add entries. toString joins all entries, one per line, and getEntries gives a read-only
 * view of them.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The record of one project migration: what each migration step changed and the problems it
 * met, in order. The entries are also written to the debug log.
 */
public class ConversionLog {
	private final List<String> entries = new ArrayList<String>();
	/**
	 * Counts only calls to problem; entries made by log are not included.
	 */
	private int problemCount;

	/** Records a change made by a migration step. */
	public void log(String text) {
		entries.add(text);
		ErrorLogger.debug(text);
	}

	/** Records a problem a migration step met; the step goes on. */
	public void problem(String text, Throwable cause) {
		problemCount++;
		// For example, problem("missing type", null) adds "Problem: missing type". Given an
		// exception, the entry also ends with " (" followed by the exception's toString and ")".
		entries.add("Problem: " + text + (cause == null ? "" : " (" + cause + ")"));
		// A cause is logged as a warning with the exception itself, so its details are kept;
		// without a cause only the message text is logged.
		if (cause != null) {
			ErrorLogger.warn(cause);
		} else {
			ErrorLogger.warnMessage(text);
		}
	}

	public List<String> getEntries() {
		// This is a read-only view rather than a copy, so entries added later show up in it as
		// well.
		return Collections.unmodifiableList(entries);
	}

	public int getProblemCount() {
		return problemCount;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Every entry, including the last one, is followed by a newline, so an empty log gives an
		// empty string.
		for (String entry : entries) {
			sb.append(entry).append('\n');
		}
		return sb.toString();
	}
}
