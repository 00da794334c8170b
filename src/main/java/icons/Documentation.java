/*
 * Reads documentation from model elements (their documentation property) and from diagrams (the
 * same property, falling back to the description). toHtml can then wrap plain text as HTML, or
 * DocumentationFormatter can turn the text into plain text. A null element or diagram gives null,
 * or "" in the plain-text forms.
 */
package icons;

/**
 * Reads the documentation of model elements and diagrams for exports: as plain text, or as the
 * HTML it is kept in.
 */
public final class Documentation {

	private Documentation() {
	}

	/** The element's documentation as plain text; "" when it has none. */
	public static String getDocumentation(ModelElement2 element) {
		return DocumentationFormatter.toPlainText(getDocumentation(element, false));
	}

	/**
	 * The element's documentation as it is kept (HTML, or plain text for an element documented
	 * in plain text); with html true a plain text is turned into HTML. Null when it has none.
	 */
	public static String getDocumentation(ModelElement2 element, boolean html) {
		// Passing html false keeps the stored form, and the plain overload above then strips any
		// HTML from it.
		String documentation = element == null ? null : element.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		return toHtml(documentation, html);
	}

	/** The diagram's documentation as plain text; "" when it has none. */
	public static String getDocumentation(DiagramElement3 diagram) {
		return DocumentationFormatter.toPlainText(getDocumentation(diagram, false));
	}

	/**
	 * The diagram's documentation (see {@link TextUtils#setDocumentation}), else its description;
	 * with html true a plain text is turned into HTML. Null when it has neither.
	 */
	public static String getDocumentation(DiagramElement3 diagram, boolean html) {
		if (diagram == null) {
			return null;
		}
		String documentation = diagram.getPropertyValue(MetaModelElement.DOCUMENTATION_PROPERTY);
		// An empty documentation string counts as unset, so a diagram documented only in its
		// description still yields text.
		if (documentation == null || documentation.length() == 0) {
			documentation = diagram.getDescription();
		}
		return toHtml(documentation, html);
	}

	private static String toHtml(String documentation, boolean html) {
		// Text already recognised as HTML is returned unchanged, so it is never wrapped twice.
		if (html && documentation != null && !HtmlUtils.isHtml(documentation)) {
			return TextUtils.toHtml(documentation);
		}
		return documentation;
	}
}
