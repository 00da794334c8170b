package icons;

/**
 * Receives the HTML of a document being written by the content renderers.
 */
public interface DocWriter {

	/** Appends HTML as it is. */
	void writeHtml(String html);

	/** Same as {@link #writeHtml(String)}. */
	void write(String html);

	/** Appends a part: a tag, a text, an image or a table, written in its HTML form. */
	void add(Object part);

	/** Ends the current paragraph. */
	void addBreak();

	/** Ends the current table or floating block, so that what follows starts below it. */
	void addTableBreak();
}
