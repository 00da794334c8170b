/*
 * Writes a self-closed hr element in the "Separator" class.
 */
package icons;

/**
 * A horizontal rule between parts of a report page.
 */
public class HtmlSeparator {
	@Override
	public String toString() {
		return "<hr class=\"Separator\"/>";
	}
}
