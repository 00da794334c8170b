/*
 * Wraps an XML element found by its id attribute as an Element4, and carries the details element
 * and name that the static setDetails puts on it later. findElement builds a new wrapper on every
 * call, so details set on one wrapper are not seen on a wrapper found again for the same id.
 */
package icons;

/**
 * An element of a model read from XML (ModelFactoryImpl): the XML element found for its id, and
 * the details and name set for it.
 */
public class XmlModelElement implements Element4 {
	private final XmlElement element;
	private XmlElement details;
	private String name;

	public XmlModelElement(XmlElement element) {
		this.element = element;
	}

	public XmlElement getElement() {
		return element;
	}

	public XmlElement getDetails() {
		return details;
	}

	public String getName() {
		return name;
	}

	public static void setDetails(XmlModelElement node, XmlElement details, String name) {
		node.details = details;
		node.name = name;
	}

	/** The child of the parent whose "id" attribute is the id, or null. */
	public static Element4 findElement(XmlElement parent, String id) {
		if (parent != null && id != null) {
			// The elements getElements returns are searched in order and the first matching id
			// wins; a null parent or id gives null straight away.
			for (XmlElement child : parent.getElements()) {
				if (id.equals(child.getAttribute("id"))) {
					return new XmlModelElement(child);
				}
			}
		}
		return null;
	}
}
