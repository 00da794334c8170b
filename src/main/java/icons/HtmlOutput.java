/*
 * Contract of a sink that receives a section's HTML parts in order, with separate calls for line
 * breaks and block ends.
 */
package icons;

/**
 * Receives the HTML of a diagram section: tags and texts in order, line breaks and the end of
 * a block.
 */
public interface HtmlOutput {

	/** Appends a part (tag, text, closing tag) in its HTML form. */
	void append(Object part);

	/** Appends a part that is a whole node, such as a text with its own tags. */
	void appendNode(Object node);

	void lineBreak();

	/** Ends a block of content, leaving space before the next one. */
	void endBlock();
}
