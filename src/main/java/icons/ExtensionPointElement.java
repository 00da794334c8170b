/*
 * Exposes an extend link's condition and extension point, lets the extension point be replaced,
 * and gives the repository the link belongs to.
 */
package icons;

/**
 * The model of an extend link as its edit part sees it: the condition under which the extension
 * applies, and the extension point it comes in at.
 */
public interface ExtensionPointElement {
	/** The condition text, or null when none is set. */
	String getCondition();

	/** The extension point, or null when none is set. */
	ExtensionPoint getExtensionPoint();

	void setExtensionPoint(ExtensionPoint extensionPoint);

	ModelRepository getModelRepository();
}
