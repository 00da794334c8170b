package icons;

/**
 * Helpers to set the common values of a model element.
 */
public final class ModelUtil {

	private ModelUtil() {
	}

	public static void setName(ModelElement2 element, String name) {
		element.setName(name);
	}

	/** Documentation is kept as HTML text under the documentation property. */
	public static void setDocumentation(ModelElement2 element, String text) {
		element.setModelPropertyAsHTMLString(MetaModelElement.DOCUMENTATION_PROPERTY, text);
	}
}
