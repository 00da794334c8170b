/*
 * Finds or creates the children an XMI element needs, so repeated writers share one child instead
 * of adding duplicates.
 */
package icons;

/**
 * Helpers for writing XMI 1.x elements.
 */
public final class XmlHelper {

	/** The element holding tool-specific values of an XMI element. */
	public static final String EXTENSION = "XMI.extension";

	private XmlHelper() {
	}

	/** The first child with the given name, added when there is none yet. */
	public static XmlElement getOrAddElement(XmlElement parent, String name) {
		XmlElement child = parent.getChild(name, 0);
		// Only the first child of that name counts, so a second call with the same name returns
		// the child the first call added.
		return child != null ? child : parent.addElement(name);
	}

	/** The element's XMI.extension child, added when there is none yet. */
	public static XmlElement getExtension(XmlElement element) {
		return getOrAddElement(element, EXTENSION);
	}
}
