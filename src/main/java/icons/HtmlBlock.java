/*
 * A div container that DocWriter calls append to; write and writeHtml both add the text unchanged
 * as a raw part.
 */
package icons;

/**
 * A block of a report that content renderers write into, as a {@link DocWriter}.
 */
public class HtmlBlock extends HtmlContainer implements DocWriter {

	public HtmlBlock(String cssClass) {
		super("div", cssClass);
	}

	public void writeHtml(String html) {
		add(html);
	}

	public void write(String html) {
		add(html);
	}

	public void addBreak() {
		add("<p></p>");
	}

	public void addTableBreak() {
		add("<br style=\"clear: both\"/>");
	}
}
