/*
 * Formats an element's type text by choosing which property to read and leaving the formatting to
 * AttributeTypeFormatter.
 */
package icons;

/**
 * The types of operations, parameters and other typed elements as exported documents show them:
 * the type name followed by its modifier (see {@link AttributeTypeFormatter}).
 */
public final class TypeFormatter {

	private TypeFormatter() {
	}

	/** The type of the element: the return type of an operation, else its "type" property. */
	public static String formatType(ModelElement2 element) {
		if (element == null) {
			return "";
		}
		// An operation is recognised only by a non-null returnType value; any element without one
		// is formatted from "type".
		String property = element.getModelPropertyAsString("returnType") != null ? "returnType" : "type";
		return formatTypeProperty(element, property);
	}

	/** The named type property of the element with its modifier, such as "int[]". */
	public static String formatTypeProperty(ModelElement2 element, String property) {
		return AttributeTypeFormatter.formatAttribute(element, property);
	}
}
