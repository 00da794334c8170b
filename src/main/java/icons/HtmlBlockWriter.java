/*
 * Adds no behaviour to HtmlBlock and only passes the CSS class on.
 */
package icons;

/**
 * The writer that content renderers get when the export writes a content item into a block of
 * its own (instead of straight into the page): the renderers hand it on to the document writer,
 * which then writes into this block.
 */
public class HtmlBlockWriter extends HtmlBlock {

	public HtmlBlockWriter(String cssClass) {
		super(cssClass);
	}
}
