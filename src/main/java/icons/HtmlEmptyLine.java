/*
 * Writes a self-closed line break element as a page part.
 */
package icons;

/**
 * An empty line between parts of a report page.
 */
public class HtmlEmptyLine {
	@Override
	public String toString() {
		return "<br/>";
	}
}
