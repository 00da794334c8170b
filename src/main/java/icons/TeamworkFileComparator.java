/*
 * Compares the directory flags first and then the names with String.CASE_INSENSITIVE_ORDER. It
 * falls back to case-sensitive compareTo only on a tie.
 */
package icons;

import java.util.Comparator;

/**
 * Orders the files of a teamwork folder as a file tree shows them: folders before files, each by
 * name, case ignored (names equal but for case keep a stable order by their exact text).
 */
public class TeamworkFileComparator implements Comparator<TeamworkFile> {

	public int compare(TeamworkFile first, TeamworkFile second) {
		if (first.isDirectory() != second.isDirectory()) {
			return first.isDirectory() ? -1 : 1;
		}
		int result = String.CASE_INSENSITIVE_ORDER.compare(first.getName(), second.getName());
		// For example, "Readme" and "readme" tie when case is ignored, and then "Readme" comes
		// first because 'R' sorts before 'r'.
		return result != 0 ? result : first.getName().compareTo(second.getName());
	}
}
