/*
 * Compares two names with one cursor each, because digit runs of different lengths move the
 * cursors apart. Letters compare one at a time, ignoring case, and each pair of digit runs
 * compares as a whole number.
 */
package icons;

import java.util.Comparator;

/**
 * Orders paths by name, with the numbers in names compared by value (so "Path2" comes before
 * "Path10"); unnamed paths come first.
 */
public class PathComparator implements Comparator<Path> {

	public int compare(Path p1, Path p2) {
		String a = p1.getName();
		String b = p2.getName();
		if (a == null || b == null) {
			// Two unnamed paths tie.
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		int i = 0;
		int j = 0;
		while (i < a.length() && j < b.length()) {
			char ca = a.charAt(i);
			char cb = b.charAt(j);
			if (Character.isDigit(ca) && Character.isDigit(cb)) {
				int si = i;
				int sj = j;
				while (i < a.length() && Character.isDigit(a.charAt(i))) {
					i++;
				}
				while (j < b.length() && Character.isDigit(b.charAt(j))) {
					j++;
				}
				// The lookahead keeps the last digit, so "007" becomes "7" and "000" becomes "0",
				// not an empty string.
				String na = a.substring(si, i).replaceFirst("^0+(?=.)", "");
				String nb = b.substring(sj, j).replaceFirst("^0+(?=.)", "");
				// With leading zeros gone, the longer run is the larger number, so runs of any
				// length compare without parsing or overflow: "2" against "10" gives 1 - 2 = -1.
				int result = na.length() != nb.length() ? na.length() - nb.length() : na.compareTo(nb);
				if (result != 0) {
					return result;
				}
			} else {
				int result = Character.compare(Character.toLowerCase(ca), Character.toLowerCase(cb));
				if (result != 0) {
					return result;
				}
				i++;
				j++;
			}
		}
		// When one name runs out, the name with characters left sorts after it, so "Path" comes
		// before "Path1".
		return (a.length() - i) - (b.length() - j);
	}
}
