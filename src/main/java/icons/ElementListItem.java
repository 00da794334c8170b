/*
 * Pairs a model element with the list position its paragraph is styled by and an optional anchor
 * namespace. The two-argument constructor leaves the namespace null, and ElementListExporter reads
 * the element and the position.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A model element listed in the content of an exported document, written with a list style.
 */
public class ElementListItem implements ContentItem {

	/**
	 * toString reads this element's name, so printing an item whose element is null throws
	 * NullPointerException.
	 */
	private final IModelElement element;

	private final int position;

	/** Prefix of the anchors the element's links point at; null for plain element ids. */
	private final String namespace;

	public ElementListItem(IModelElement element, int position) {
		this(element, position, null);
	}

	public ElementListItem(IModelElement element, int position, String namespace) {
		this.element = element;
		this.position = position;
		this.namespace = namespace;
	}

	public IModelElement getElement() {
		return element;
	}

	/** The style id (list level) the element is written with. */
	public int getPosition() {
		return position;
	}

	public String getNamespace() {
		return namespace;
	}

	public String toString() {
		return element.getName();
	}
}
