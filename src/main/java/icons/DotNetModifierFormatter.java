/*
 * Turns a bit mask of .NET class modifiers into keyword text. join is shared with
 * DotNetOperationModifiers and walks two arrays in step, one of bits and one of words.
 */
package icons;

/**
 * The .NET-only modifier bits of a code-model class (those java.lang.reflect.Modifier has no
 * bit for), and their text.
 */
public final class DotNetModifierFormatter {

	public static final int INTERNAL = 0x1;
	public static final int PARTIAL = 0x2;
	public static final int SEALED = 0x4;
	public static final int NEW = 0x8;
	public static final int UNSAFE = 0x10;

	/**
	 * The output follows this array, not the bit values: PARTIAL (0x2) comes last, so
	 * INTERNAL|PARTIAL|SEALED gives "internal sealed partial".
	 */
	private static final int[] BITS = { INTERNAL, NEW, SEALED, UNSAFE, PARTIAL };
	private static final String[] WORDS = { "internal", "new", "sealed", "unsafe", "partial" };

	private DotNetModifierFormatter() {
	}

	/** The keywords of the set bits, space separated in declaration order; "" for none. */
	public static String toModifierString(int modifiers) {
		return join(modifiers, BITS, WORDS);
	}

	static String join(int modifiers, int[] bits, String[] words) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < bits.length; i++) {
			// Bits missing from the array are ignored, and words must have at least as many
			// entries as bits, since both share the index i.
			if ((modifiers & bits[i]) != 0) {
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(words[i]);
			}
		}
		return text.toString();
	}
}
