/*
 * Two string equality tests that differ only in how null is treated.
 */
package icons;

/**
 * Small helpers for texts.
 */
public final class Strings {
	private Strings() {
	}

	/** Whether the texts are equal; two nulls are equal, and null equals the empty text. */
	public static boolean isEqual(String a, String b) {
		// Null is read as "", so isEqual(null, "") is true while equalsNullable(null, "") is
		// false.
		String x = a == null ? "" : a;
		String y = b == null ? "" : b;
		return x.equals(y);
	}

	/** Whether the texts are equal; two nulls are equal, and null differs from any text. */
	public static boolean equalsNullable(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
