package icons;

import java.util.Comparator;

/**
 * Comparator sorting scoped elements by scope, base type and nickname.
 */
class ScopedElementComparator implements Comparator {

	final ScopedElementTableModel model;

	/**
	 * Default constructor.
	 *
	 * @param model table model
	 */
	ScopedElementComparator(ScopedElementTableModel model) {
		this.model = model;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		final ScopedElement2 element0 = (ScopedElement2) o1;
		final ScopedElement2 element1 = (ScopedElement2) o2;

		int result = 0;
		// Workspace sorts before project. Two elements with any other scopes tie here and fall
		// through to the name comparison.
		if (element0.getScope() == ScopedElement2.SCOPE_WORKSPACE) {
			if (element1.getScope() == ScopedElement2.SCOPE_PROJECT) {
				result = -1;
			}
		} else {
			if (element1.getScope() == ScopedElement2.SCOPE_WORKSPACE) {
				result = 1;
			}
		}
		if (result == 0) {
			result = compareNames(element0.getBaseType(), element1.getBaseType());
			if (result == 0) {
				result = compareNames(element0.getNickname(), element1.getNickname());
			}
		}

		return result; 
	}

	/**
	 * Compare 2 names.
	 * 
	 * @param name0 first name to compare
	 * @param name1 second name to compare
	 * @return integer > 0 if first name is after
	 */
	private int compareNames(String name0, String name1) {

		// Do names comparison
		int result = 0;
		// A null name sorts first, and two nulls are equal.
		if (name0 == null) {
			if (name1 != null) {
				result = -1;
			}
		} else {
			if (name1 == null) {
				result = 1;
			} else {
				// Case is ignored, so "abc" and "ABC" tie and the nickname decides.
				result = name0.compareToIgnoreCase(name1);
			}
		}
		return result;
	}
}
