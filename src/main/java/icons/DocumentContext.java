/*
 * Implementations back the rich text editor. The editor reads and writes the name and HTML through
 * these methods and reports edits through the two-argument setters, which carry the old and new
 * values of a change.
 */
package icons;

/**
 * The documented thing a rich text editor edits: its name, its documentation as HTML (and the
 * notifications of text changes), the repository it belongs to (where linked elements and
 * glossary terms are looked up) and the id under which its texts are stored.
 */
public interface DocumentContext {

	String getName();

	void setName(String name);

	/** The documentation as HTML; the flag asks for it as edited (true) or as stored. */
	String getHtmlText(boolean edited);

	/**
	 * Stores the HTML. Unlike the two-argument form, it carries no old value.
	 */
	void setHtmlText(String html);

	/** Tells that the HTML text changed from the old to the new value. */
	void setHtmlText(String oldValue, String newValue);

	/** Tells that the plain text changed from the old to the new value. */
	void setPlainText(String oldValue, String newValue);

	/** Drops a change the context does not keep (its kind, old and new value). */
	void ignore(String first, String second, String third);

	ModelRepository getRepository();

	/** The id under which the texts are stored. */
	String getTextId();

	/** Shows the current texts again. */
	void refresh();

	/** The alternate text (e.g. of another language) of the key, or null. */
	String getAltText(String key);

	/** The second alternate text of the key, or null. */
	String getAltText2(String key);

	/** The names of the alternate texts, or null when there are none. */
	String getAltNames();
}
