package icons;

/**
 * What the writers of an XML export ask of the export in progress.
 */
public interface XmlContext {
	/** Whether the document must declare the namespace (it is used and not yet declared). */
	boolean isNamespaceRequired(String namespaceUri);
}
