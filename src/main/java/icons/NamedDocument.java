/*
 * Declares the name under which a window's document is shown.
 */
package icons;

/**
 * A window that shows a document under a name (e.g. a project frame, named after its title).
 */
public interface NamedDocument {

	String getDocumentName();
}
