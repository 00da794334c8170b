/*
 * A container written as a span element with an optional class.
 */
package icons;

/**
 * Inline parts of a report in one style class.
 */
public class HtmlSpan extends HtmlContainer {

	public HtmlSpan() {
		this(null);
	}

	public HtmlSpan(String cssClass) {
		super("span", cssClass);
	}
}
