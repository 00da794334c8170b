/*
 * Writes one self-closed img tag whose attribute values are escaped by HtmlTag.
 */
package icons;

/**
 * An image in a report, written as an img element with the given source and, optionally, an
 * alternative text.
 */
public class HtmlImage {

	private final String source;
	private final String alternative;

	public HtmlImage(String source, String alternative) {
		this.source = source;
		this.alternative = alternative;
	}

	public String toString() {
		HtmlTag img = new HtmlTag("img", HtmlTag.EMPTY);
		img.setAttribute("src", source);
		// A null source or alternative leaves that attribute out, because a null value removes it.
		img.setAttribute("alt", alternative);
		return img.toString();
	}
}
