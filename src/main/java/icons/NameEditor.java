/*
 * Static helper that renames a model element only when the trimmed text is non-empty and differs
 * from the current name.
 */
package icons;

/**
 * Renames elements from imported or edited text: the text is trimmed, and empty text leaves the
 * name as it was.
 */
public final class NameEditor {

	private NameEditor() {
	}

	/** Gives the element the trimmed name; returns whether it was renamed. */
	public static boolean setName(ModelElement2 element, String name) {
		if (element == null || name == null || name.trim().length() == 0) {
			return false;
		}
		String trimmed = name.trim();
		// Compares after trimming, so "  Order " on an element named "Order" returns false without
		// calling setName.
		if (trimmed.equals(element.getName())) {
			return false;
		}
		element.setName(trimmed);
		return true;
	}
}
