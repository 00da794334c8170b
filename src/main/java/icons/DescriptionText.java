/*
 * Reads and writes a use case's description through two string model properties: the plain text
 * and an optional HTML text. Both writers compare with the stored value and set the property only
 * when it differs. The readers turn a missing plain text into "" and fall back from HTML to plain
 * text.
 */
package icons;

/**
 * The description of a use case as its edit panel keeps it: the plain text in the
 * "documentation" property and, while the description is edited as formatted text, the HTML text
 * in "htmlDocumentation".
 */
final class DescriptionText {

	static final String PLAIN = "documentation";

	static final String HTML = "htmlDocumentation";

	private DescriptionText() {
	}

	/** Keeps the formatted text; null drops it (the description is plain text). */
	static void store(UseCase useCase, String html) {
		// same treats two nulls as equal, so storing null when no HTML is kept sets nothing.
		if (!same(html, useCase.getModelPropertyAsString(HTML))) {
			useCase.setModelPropertyAsString(HTML, html);
		}
	}

	/** Keeps the plain text. */
	static void sync(UseCase useCase, String text) {
		if (!same(text, useCase.getModelPropertyAsString(PLAIN))) {
			useCase.setModelPropertyAsString(PLAIN, text);
		}
	}

	/** The plain text; "" for none. */
	static String load(UseCase useCase) {
		String text = useCase.getModelPropertyAsString(PLAIN);
		return text == null ? "" : text;
	}

	/** With formatted, the formatted text (the plain text when there is none); else the plain text. */
	static String load(UseCase useCase, boolean formatted) {
		// With formatted false, the HTML property is never read. With formatted true and no HTML
		// stored, the plain text is returned, or "" when that is missing too.
		String html = formatted ? useCase.getModelPropertyAsString(HTML) : null;
		return html != null ? html : load(useCase);
	}

	private static boolean same(String a, String b) {
		// Null-tolerant equality: null matches only null.
		return a == null ? b == null : a.equals(b);
	}
}
