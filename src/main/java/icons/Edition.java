/*
 * Static constants copied from ProductInfo and ProductFlags when the class initialises, so their
 * values stay fixed for the life of the process.
 */
package icons;

/**
 * The running product's family and what its edition includes, as fixed at start-up (see
 * ProductInfo; a change of edition takes effect on restart, as for Features).
 */
public class Edition extends ProductInfo {
	/** Product family code, as ProductInfo.edition: 'u' VP, 'a' DB-VA, 'p' Logizian, 'g' Agilian, ... */
	public static final char code = ProductInfo.edition;

	/** Whether the product lets elements have nicknames (see ProductFlags). */
	public static final boolean supportsNicknames = ProductFlags.nicknamesAllowed;

	/**
	 * Private, so no instances are made; the class only carries constants.
	 */
	private Edition() {
	}
}
