/*
 * Maps a detail type name to the composite property that holds it, and fetches or makes the detail
 * there. getDetail uses propertyOf for the property name. It then replaces a missing or
 * differently typed part with a new element from the repository.
 */
package icons;

/**
 * Finds the detail parts of model elements (ORM and code details), making them when missing. Each
 * kind of detail is kept in its own part property: "ormDetail" for ORM details, "ejbCodeDetail"
 * for EJB code details, "javaDetail" for Java code details, else the type name starting in lower
 * case.
 */
public final class DetailHelper {

	private DetailHelper() {
	}

	/** The part property that holds details of the type. */
	public static String propertyOf(String detailType) {
		// The prefixes are checked in this order, so every type starting with ORM, EJB or Java
		// shares the one property of its prefix.
		if (detailType.startsWith("ORM")) {
			return "ormDetail";
		}
		if (detailType.startsWith("EJB")) {
			return "ejbCodeDetail";
		}
		if (detailType.startsWith("Java")) {
			return "javaDetail";
		}
		// Any other type just lower-cases its first letter, so "CodeDetail" becomes "codeDetail".
		// An empty type name throws StringIndexOutOfBoundsException here.
		return Character.toLowerCase(detailType.charAt(0)) + detailType.substring(1);
	}

	/**
	 * The element's detail of the type; one is made in the repository and given to the element when
	 * it has none (or holds one of another type).
	 */
	public static ModelElement2 getDetail(ModelElement2 element, String detailType, ModelRepository repository) {
		String property = propertyOf(detailType);
		ModelElement2 detail = element.getModelPropertyAsCompositeMetaModelElement(property);
		// A part of another type under the same property is replaced rather than kept alongside,
		// so this property no longer reaches it.
		if (detail == null || !detailType.equals(detail.getModelType())) {
			detail = repository.createElement(detailType);
			element.setModelPropertyAsCompositeMetaModelElement(property, detail);
		}
		return detail;
	}
}
