/*
 * Base of the XML tree: subclasses give their own name and write their own XML text, while the
 * shared parent link lets any node reach the element that holds it.
 */
package icons;

/**
 * A node of an in-memory XML tree: an element ({@link XmlElement}) or a run of text
 * ({@link XmlText}). Every node knows the element that holds it.
 */
public abstract class XmlNode {

	/**
	 * Package-private so the holding element can set it; nothing in this class assigns it.
	 */
	XmlElement parent;

	/** The element name, or null for text and for a document node. */
	public abstract String getName();

	/** The element that holds this node, or null for a detached node or a document node. */
	public XmlElement getParentNode() {
		return parent;
	}

	/** Appends this node, in XML form, to the buffer. */
	abstract void write(StringBuilder out, boolean indent, int level);
}
