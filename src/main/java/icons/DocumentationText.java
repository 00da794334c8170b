/*
 * Gives an element's documentation in the two forms a pane shows. getHtml escapes non-HTML text
 * through HtmlUtils and wraps it in an html body. getPlain hands the element to
 * DocumentationFormatter.
 */
package icons;

/**
 * The documentation of a model element as a documentation pane shows it: as an HTML document in
 * HTML mode, else as plain text.
 */
public final class DocumentationText {

	private DocumentationText() {
	}

	/**
	 * The documentation as an HTML document ("" when there is none); plain documentation is
	 * escaped into one. withLinks keeps the links to other elements.
	 */
	public static String getHtml(ModelElement2 element, boolean withLinks) {
		String text = element == null ? null
				: element.getModelPropertyAsHTMLString(MetaModelElement.DOCUMENTATION_PROPERTY, withLinks);
		if (text == null || text.length() == 0) {
			return "";
		}
		// Text already recognised as HTML comes back unchanged; other text becomes
		// <html><body>…</body></html> around its converted form.
		return HtmlUtils.isHtml(text) ? text : "<html><body>" + HtmlUtils.toHtml(text) + "</body></html>";
	}

	/** The documentation as plain text ("" when there is none). */
	public static String getPlain(ModelElement2 element) {
		return DocumentationFormatter.getDescription(element);
	}
}
