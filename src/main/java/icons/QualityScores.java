/*
 * Stateless helpers. formatScore maps a number to a level name by checking thresholds from the top
 * down. parseReasons splits reason text into lines, each giving one Problem.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model quality of elements: the score (0 to 100, -1 when not checked) as
 * its level, and the reasons (the "qualityReason" text: one problem per line, the problem and
 * its suggestion separated by a tab) as {@link Problem}s.
 */
public final class QualityScores {

	private QualityScores() {
	}

	/**
	 * The level of the score, with the bounds the quality checker uses: 100 "Excellent", from 75
	 * "Good", from 50 "Fair", from 30 "Poor", else "Bad"; "" for a score that was not checked.
	 */
	public static String formatScore(int score) {
		// Any negative score gives "", for example -1; a score above 100 still counts as
		// "Excellent".
		if (score < 0) {
			return "";
		}
		if (score >= 100) {
			return "Excellent";
		}
		if (score >= 75) {
			return "Good";
		}
		if (score >= 50) {
			return "Fair";
		}
		if (score >= 30) {
			return "Poor";
		}
		return "Bad";
	}

	/** The problems in the text; empty for a null or blank text. */
	public static Problem[] parseReasons(String text) {
		List<Problem> problems = new ArrayList<Problem>();
		if (text != null) {
			// Lines are split on a line feed with an optional carriage return before it, and blank
			// lines are skipped. Only the first tab splits: a line "x", tab, "y", tab, "z" gives
			// problem "x" and suggestion "y", tab, "z".
			for (String line : text.split("\r?\n")) {
				if (line.trim().length() == 0) {
					continue;
				}
				int tab = line.indexOf('\t');
				if (tab < 0) {
					problems.add(new Problem(line));
				}
				else {
					problems.add(new Problem(line.substring(0, tab), line.substring(tab + 1)));
				}
			}
		}
		return problems.toArray(new Problem[problems.size()]);
	}
}
