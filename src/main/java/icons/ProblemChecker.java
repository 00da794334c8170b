/*
 * Returns the name problems in a fixed order. A blank name stops after the first problem.
 * Otherwise each check adds at most one problem, so a name gives at most four.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a name given to a model element for the slips that make it hard to find or to use as an
 * identifier: nothing but blanks, blanks around it, line breaks or tabs, runs of blanks, control
 * characters. Each slip found is a {@link Problem} with a suggestion.
 */
public final class ProblemChecker {

	private ProblemChecker() {
	}

	/** The problems of the text, in the order above; empty when it has none, null for a null text. */
	public static Problem[] check(String text) {
		if (text == null) {
			return null;
		}
		List<Problem> problems = new ArrayList<Problem>();
		// Blank-only text gives just the "empty" problem; the other checks would only repeat it.
		if (text.trim().isEmpty()) {
			problems.add(new Problem("The name is empty.", "Enter a name."));
			return problems.toArray(new Problem[problems.size()]);
		}
		// Checked on the raw text, so a trailing tab is reported here and again as a tab.
		if (!text.equals(text.trim())) {
			problems.add(new Problem("The name starts or ends with blanks.", "Remove the blanks: \"" + text.trim() + "\"."));
		}
		if (text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0 || text.indexOf('\t') >= 0) {
			problems.add(new Problem("The name contains line breaks or tabs.", "Put the name on one line, with spaces between its words."));
		}
		// Runs of blanks are looked for only inside the trimmed text, so blanks at the ends are
		// not reported twice.
		if (text.trim().contains("  ")) {
			problems.add(new Problem("The name contains several blanks in a row.", "Leave one space between words."));
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Line breaks and tabs are skipped because they were reported above; only the first
			// other control character is named, 1-based, so one at index 2 reads "position 3".
			if (Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t') {
				problems.add(new Problem("The name contains a control character at position " + (i + 1) + ".", "Remove the character."));
				break;
			}
		}
		return problems.toArray(new Problem[problems.size()]);
	}
}
