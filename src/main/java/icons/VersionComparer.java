/*
 * Static utility. compare splits both texts on dots, hyphens, underscores and spaces, walks the
 * parts in pairs and pads the shorter list with "0", so "12.0" and "12" are equal.
 */
package icons;

/**
 * Orders version texts ("12.0", "11.2.1", "20140929") by their numeric parts; a missing part
 * counts as 0 and a missing version comes first. Non-numeric parts are compared as text.
 */
public class VersionComparer {
	private VersionComparer() {
	}

	/** Negative, zero or positive as a is older than, the same as or newer than b. */
	public static int compare(String a, String b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		String[] pa = a.trim().split("[.\\-_ ]");
		String[] pb = b.trim().split("[.\\-_ ]");
		int n = Math.max(pa.length, pb.length);
		for (int i = 0; i < n; i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int result;
			// Digit-only parts compare as BigInteger, so "10" is newer than "9" and long date-like
			// parts cannot overflow; "11.2.1" against "11.2" compares "1" with the pad "0" and
			// gives a positive result.
			if (x.matches("\\d+") && y.matches("\\d+")) {
				result = new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y));
			}
			else {
				// A pair with any non-digit part falls back to case-sensitive String.compareTo.
				result = x.compareTo(y);
			}
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
}
