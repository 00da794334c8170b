/*
 * Compares objects by collator order with an exact tie-break, so only identical texts compare as
 * 0.
 */
package icons;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders objects by their text (getString, by default toString) in the user's language, ignoring
 * case differences first; null texts come first. Subclasses choose the text of their objects.
 */
public class StringComparator implements Comparator {
	private static final Collator collator = Collator.getInstance();

	static {
		// Secondary strength counts accents but not case, so "apple" and "Apple" tie in the
		// collator and are then separated by String.compareTo.
		collator.setStrength(Collator.SECONDARY);
	}

	public StringComparator() {
	}

	/** The text an object is ordered by. */
	protected String getString(Object o) {
		return o == null ? null : o.toString();
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareString(getString(o1), getString(o2));
	}

	public static int compareString(String s1, String s2) {
		if (s1 == null || s2 == null) {
			return s1 == null ? (s2 == null ? 0 : -1) : 1;
		}
		int result;
		// Collator instances are not thread-safe, and this one is shared by every comparator,
		// hence the lock.
		synchronized (collator) {
			result = collator.compare(s1, s2);
		}
		return result != 0 ? result : s1.compareTo(s2);
	}
}
