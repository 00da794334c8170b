/*
 * A Relationship of type "Extend" that stores its condition and extension point as properties of
 * the model element. It reads and writes them through the property accessors it inherits.
 */
package icons;

/**
 * An extend relationship between use cases: the from use case extends the to use case.
 */
public class ExtendRelationship extends Relationship implements ExtensionPointElement, ExtensionPointLink {

	public ExtendRelationship(ModelRepository repository) {
		super("Extend", repository);
	}

	public String getCondition() {
		// Read from the "condition" property; this class has no setter for it.
		return getNickPropertyValue("condition");
	}

	/** The extension point referred to, or null (also when "extensionPoint" holds another kind). */
	public ExtensionPoint getExtensionPoint() {
		ModelElement2 point = getModelPropertyAsMetaModelElement("extensionPoint");
		// A stored value of any other type yields null instead of throwing ClassCastException.
		return point instanceof ExtensionPoint ? (ExtensionPoint) point : null;
	}

	/** Refers to the extension point; it learns that "extensionPoint" refers to it. */
	public void setExtensionPoint(ExtensionPoint extensionPoint) {
		setModelPropertyAsMetaModelElement("extensionPoint", extensionPoint);
	}

	/**
	 * This overload stores a use case under the same "extensionPoint" property, but
	 * getExtensionPoint returns it only when it is also an ExtensionPoint.
	 */
	public void setExtensionPoint(UseCase extensionPoint) {
		setModelPropertyAsMetaModelElement("extensionPoint", extensionPoint);
	}
}
