/*
 * Get-or-create helpers for child elements: the first existing child with a name is reused, so
 * repeated calls never add duplicates.
 */
package icons;

/**
 * Helpers for the XMI elements of the database model writers.
 */
public final class XmiElementUtil {

	/** The child that holds an element's remaining properties. */
	public static final String DETAILS = "details";

	private XmiElementUtil() {
	}

	/** The first child with the given name, added when there is none yet. */
	public static XmlElement getChild(XmlElement parent, String name) {
		// Index 0 asks for the first child with that name.
		XmlElement child = parent.getChild(name, 0);
		return child != null ? child : parent.addChild(name);
	}

	/** The element's details child, added when there is none yet. */
	public static XmlElement getDetails(XmlElement element) {
		return getChild(element, DETAILS);
	}
}
