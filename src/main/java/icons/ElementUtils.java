/*
 * Compares objects by id: idOf reads the id of a MetaModelId or takes a String as the id itself,
 * and isSame, which all the other checks call, compares those ids.
 */
package icons;

/**
 * Comparisons of model elements in any of their forms (element, proxy or id holder): two forms
 * stand for the same element when their ids are equal.
 */
public final class ElementUtils {

	private ElementUtils() {
	}

	/** True when both are null, or both stand for the element with the same id. */
	public static boolean isSame(Object first, Object second) {
		if (first == second) {
			return true;
		}
		if (first == null || second == null) {
			return false;
		}
		String firstId = idOf(first);
		// A MetaModelId with id "e1" and the string "e1" are the same; when the first object has
		// no id, plain equals decides.
		return firstId != null ? firstId.equals(idOf(second)) : first.equals(second);
	}

	public static boolean isSameElement(Object first, Object second) {
		return isSame(first, second);
	}

	public static boolean same(Object first, Object second) {
		return isSame(first, second);
	}

	/** True when the element has the id of the given id holder. */
	public static boolean matches(Object element, Object id) {
		// Unlike isSame, a null element never matches, not even a null id.
		return element != null && isSame(element, id);
	}

	/** True when the element is the owner or lies below it in the model tree. */
	public static boolean isOwnedBy(ModelElement2 element, Object owner) {
		// The walk starts at the element itself and follows getParent up to the root.
		for (ModelElement2 current = element; current != null; current = current.getParent()) {
			if (isSame(current, owner)) {
				return true;
			}
		}
		return false;
	}

	private static String idOf(Object value) {
		if (value instanceof MetaModelId) {
			return ((MetaModelId) value).getId();
		}
		return value instanceof String ? (String) value : null;
	}
}
