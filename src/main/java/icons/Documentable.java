/*
 * Declares the plain-text and HTML read and write pairs that editors use for an element's
 * documentation.
 */
package icons;

/**
 * Something with documentation that editors read and write, as plain text or as HTML.
 */
public interface Documentable {

	String getDocumentation();

	void setDocumentation(String documentation);

	/** The documentation as HTML; the flag is passed on to the element's HTML reading. */
	String getDocumentationHtml(boolean flag);

	void setDocumentationHtml(String html);
}
