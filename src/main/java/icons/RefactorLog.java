/*
 * Collects log lines in call order under the object's lock. Error and problem lines carry the
 * prefixes Error: and Problem: so a report can tell them apart, and getLines returns a new array.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of a refactoring: its steps, errors and the problems found, in order, as lines a report
 * can show. Errors also go to the error log.
 */
public class RefactorLog {

	private final List<String> lines = new ArrayList<String>();

	public synchronized void info(String message) {
		lines.add(message);
	}

	public synchronized void error(String message) {
		lines.add("Error: " + message);
		ErrorLogger.logError(message);
	}

	public synchronized void error(String message, Throwable throwable) {
		lines.add("Error: " + message + throwable);
		ErrorLogger.logError(message);
		ErrorLogger.logError(throwable);
	}

	public synchronized void addProblem(Problem problem) {
		lines.add("Problem: " + problem.getMessage());
	}

	/** Adds the problem with the explanation of why it stops the refactoring. */
	public synchronized void addProblem(Problem problem, String reason) {
		// With message m and reason r the line reads Problem: m (r).
		lines.add("Problem: " + problem.getMessage() + " (" + reason + ")");
	}

	public synchronized String[] getLines() {
		return lines.toArray(new String[lines.size()]);
	}
}
