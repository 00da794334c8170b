/*
 * Picks the converter for one text. Without a handler, the plain HtmlConverterBase is used; with
 * one, an HtmlConverterAdapter wraps this converter and the handler.
 */
package icons;

import com.vp.plugin.model.IHighlightedTextWithStyleAsHtmlConvertHandler;

/**
 * Converts the highlighted (styled) texts of model elements, such as use case steps and story
 * notes, to the HTML a report writes; a plug-in's handler, when given, decides how images are
 * linked, aligned and found.
 */
public class HighlightedTextConverter
{
	/**
	 * The text as report HTML: a whole HTML document when includeHeaderBlock is set, else a
	 * fragment; null gives "".
	 */
	public String convert(String text, boolean includeHeaderBlock, IHighlightedTextWithStyleAsHtmlConvertHandler handler)
	{
		// A new converter is made on each call, so no state carries from one text to the next.
		HtmlConverterBase converter = handler == null ? new HtmlConverterBase(includeHeaderBlock) : new HtmlConverterAdapter(this, includeHeaderBlock, false, handler);
		return converter.convert(text);
	}
}
