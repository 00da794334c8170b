/*
 * Holds one fixed XmlElement and hands it back unchanged to the writer that is given this target.
 */
package icons;

/** The XMI node a writer writes into, handed to a writer that writes a part of an element. */
public class XmlElementTarget {

	private final XmlElement element;

	public XmlElementTarget(XmlElement element) {
		this.element = element;
	}

	public XmlElement getElement() {
		return element;
	}
}
