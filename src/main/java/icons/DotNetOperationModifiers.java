/*
 * Gives each .NET operation modifier its own bit and renders a mask as keywords through
 * DotNetModifierFormatter.join.
 */
package icons;

/**
 * The .NET-only modifier bits of a code-model operation, and their text.
 */
public final class DotNetOperationModifiers {

	public static final int INTERNAL = 0x1;
	public static final int NEW = 0x2;
	public static final int VIRTUAL = 0x4;
	public static final int OVERRIDE = 0x8;
	public static final int SEALED = 0x10;
	public static final int EXTERN = 0x20;
	public static final int UNSAFE = 0x40;

	/**
	 * Here the array order matches the bit order, so 0x4|0x8 gives "virtual override", and an
	 * unknown bit such as 0x80 adds nothing.
	 */
	private static final int[] BITS = { INTERNAL, NEW, VIRTUAL, OVERRIDE, SEALED, EXTERN, UNSAFE };
	private static final String[] WORDS = { "internal", "new", "virtual", "override", "sealed", "extern", "unsafe" };

	private DotNetOperationModifiers() {
	}

	/** The keywords of the set bits, space separated in declaration order; "" for none. */
	public static String toModifierString(int modifiers) {
		return DotNetModifierFormatter.join(modifiers, BITS, WORDS);
	}
}
