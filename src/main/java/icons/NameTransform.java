/*
 * Derives a one-line name from text that may be HTML, working on its plain-text form.
 */
package icons;

/**
 * Derives an element name from a text, as elements named after their text are: the first line of
 * the plain text, with its runs of white space made single spaces.
 */
public final class NameTransform {

	private NameTransform() {
	}

	/** The name for the text (which may be HTML); "" for a null or blank text. */
	public static String transform(String text) {
		String plain = DocumentationFormatter.toPlainText(text);
		// Lines are split on any line ending and blank lines are skipped, so "\n  Order
		// total\nmore" gives "Order total".
		for (String line : plain.split("\\r\\n|\\r|\\n")) {
			String name = line.replaceAll("\\s+", " ").trim();
			if (name.length() > 0) {
				return name;
			}
		}
		return "";
	}
}
