/*
 * Holds static helpers only, and the private constructor prevents instances. Each method hands its
 * argument to DocumentationFormatter and returns that text unchanged.
 */
package icons;

/**
 * Texts of property values for property tables (see {@link DocumentationFormatter}, which does
 * the formatting).
 */
public final class PropertyFormatter {

	private PropertyFormatter() {
	}

	/** The label of a property name: "qualityScore" gives "Quality Score". */
	public static String formatLabel(String propertyName) {
		return DocumentationFormatter.toLabel(propertyName);
	}

	/**
	 * Gives the same text as formatLabel for the same name.
	 */
	public static String formatTitle(String propertyName) {
		return DocumentationFormatter.toLabel(propertyName);
	}

	/** The names of the element's stereotypes, separated by commas. */
	public static String formatStereotypes(ModelElement2 element) {
		// Reads the "stereotypes" property as a collection of elements and passes null as the
		// formatter's second argument.
		return DocumentationFormatter.formatElementList(element.getModelPropertyAsMetaModelElementCollection("stereotypes"), null);
	}

	/** The element's documentation as plain text. */
	public static String formatDocumentation(ModelElement2 element) {
		return DocumentationFormatter.getDescription(element);
	}

	public static String formatAggregation(int aggregation) {
		return DocumentationFormatter.formatAggregation(aggregation);
	}
}
