/*
 * Compares element references that may be held in different forms. All of the work is done by
 * ElementUtils.isSame.
 */
package icons;

/**
 * Comparisons of element references that may be held as elements, proxies or ids.
 */
public final class MetaModelIds {

	/**
	 * Private, so the class serves only its static methods.
	 */
	private MetaModelIds() {
	}

	/** True when both are null, or both stand for the element with the same id. */
	public static boolean isSame(MetaModelId first, MetaModelId second) {
		return ElementUtils.isSame(first, second);
	}
}
