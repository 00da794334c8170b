/*
 * Wraps the root of the output document so that converters can add top-level children through
 * addElement.
 */
package icons;

/**
 * Where a conversion writes: the root XML element of the output document.
 */
public class ConversionTarget {
	private final XmlElement root;

	public ConversionTarget(XmlElement root) {
		this.root = root;
	}

	public XmlElement getRoot() {
		return root;
	}

	/** A new child of the root with the name. */
	public XmlElement addElement(String name) {
		// Each call adds one more child to the root, even when a child with the same name already
		// exists.
		return root.addChild(name);
	}
}
