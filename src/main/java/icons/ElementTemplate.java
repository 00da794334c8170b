/*
 * Holds an element spec and an element view together, both fixed at construction; the getters
 * return them exactly as they were given.
 */
package icons;

/**
 * What Repeat Create makes again: the kind of element to create and the element view it was last
 * made in (null when there is none).
 */
public class ElementTemplate {
	private final ElementSpec type;
	private final Element2 element;

	public ElementTemplate(ElementSpec type, Element2 element) {
		this.type = type;
		this.element = element;
	}

	public ElementSpec getType() {
		return type;
	}

	public Element2 getElement() {
		return element;
	}
}
