/*
 * Wraps an XML element whose children are property elements, found and created by tag name.
 */
package icons;

/**
 * The code properties of an element, kept as the child elements of an XML element, one per
 * property type (such as "ExtendCodeType" or "TemplateParameter"), named by their tag.
 */
public class PropertyContainer {

	private final XmlElement root;

	public PropertyContainer(XmlElement root) {
		this.root = root;
	}

	public XmlElement getRoot() {
		return root;
	}

	/** The first property element of the type, or null. */
	public XmlElement getElement(String type) {
		// When several children share the tag, only the first is returned.
		return root.getChild(type);
	}

	/** Adds a new, empty property element of the type and returns it. */
	public XmlElement createElement(String type) {
		// A new child is added every time, even when one with the tag already exists, and
		// getElement keeps returning the first one.
		return root.addChild(type);
	}
}
