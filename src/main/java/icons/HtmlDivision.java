/*
 * A div container whose setStyle returns this, so creating it and setting its style can be
 * chained.
 */
package icons;

/**
 * A block of a report with its own style class and inline style.
 */
public class HtmlDivision extends HtmlContainer {

	public HtmlDivision() {
		this(null);
	}

	public HtmlDivision(String cssClass) {
		super("div", cssClass);
	}

	/** Sets the inline style and returns this division. */
	public HtmlDivision setStyle(String style) {
		setInlineStyle(style);
		return this;
	}
}
