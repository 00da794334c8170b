/*
 * A container written as a p element with an optional style class.
 */
package icons;

/**
 * A paragraph of a report; an empty one separates what comes before from what follows.
 */
public class HtmlParagraph extends HtmlContainer {

	public HtmlParagraph() {
		this(null);
	}

	public HtmlParagraph(String cssClass) {
		super("p", cssClass);
	}
}
