/*
 * Sets a link's extension point from a use case, and looks up the link's model properties by name.
 */
package icons;

/**
 * An extend link as the element that refers to an extension point through its "extensionPoint"
 * property, seen from the extension point's side.
 */
public interface ExtensionPointLink {
	/** Points the link at the use case's extension point; null clears it. */
	void setExtensionPoint(UseCase extensionPoint);

	ModelProperty getModelPropertyByName(String name);
}
