/*
 * Gives short constant names for three VisibilityKind values and a null UNSPECIFIED. PACKAGE has
 * no alias here, and the private constructor prevents instances.
 */
package icons;

/**
 * The visibilities a code line can give an element, as {@link VisibilityKind}s; UNSPECIFIED
 * (null) leaves the element without one.
 */
public final class Visibility {
	/**
	 * Being null, UNSPECIFIED must be tested with == or a null check; calling any method on it
	 * throws NullPointerException.
	 */
	public static final VisibilityKind UNSPECIFIED = null;
	public static final VisibilityKind PUBLIC = VisibilityKind.PUBLIC;
	public static final VisibilityKind PROTECTED = VisibilityKind.PROTECTED;
	public static final VisibilityKind PRIVATE = VisibilityKind.PRIVATE;

	private Visibility() {
	}
}
