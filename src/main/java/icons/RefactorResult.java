/*
 * Keeps the problems found by the checks in two lists, errors and warnings, each in the order
 * added. The methods are synchronized so checks may add from several threads, and the getters
 * return new arrays that later additions do not change.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * What the checks of a refactoring found: errors, which stop it, and warnings, which the user can
 * settle (such as a master view that has to be cleared).
 */
public class RefactorResult {

	private final List<Problem> errors = new ArrayList<Problem>();
	private final List<Problem> warnings = new ArrayList<Problem>();

	public synchronized void addError(Problem problem) {
		errors.add(problem);
	}

	public synchronized void addWarning(Problem problem) {
		warnings.add(problem);
	}

	public synchronized Problem[] getErrors() {
		return errors.toArray(new Problem[errors.size()]);
	}

	public synchronized Problem[] getWarnings() {
		return warnings.toArray(new Problem[warnings.size()]);
	}
}
