/*
 * A mutable holder filled by a table writer: one model element plus an ordered list of parts.
 * Parts are appended through several alias methods that all end in addPart.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A model element written into a cell of a generated table (e.g. a row or column head of a
 * matrix): the element and the parts written for it in order, such as its icon and the text of
 * its properties.
 */
public class MatrixElement {

	private ModelElement2 element;
	/**
	 * Parts of any type are kept in the order they are added; nulls and duplicates are kept as
	 * given.
	 */
	private final List<Object> parts = new ArrayList<Object>();

	public ModelElement2 getModelElement() {
		return element;
	}

	public void setModelElement(ModelElement2 element) {
		this.element = element;
	}

	/** Same as {@link #setModelElement}. */
	public void setElement(ModelElement2 element) {
		setModelElement(element);
	}

	/** Appends a part written for the element (an icon, a property text, a paragraph). */
	public void addPart(Object part) {
		parts.add(part);
	}

	/** Same as {@link #addPart}. */
	public void addContent(Object content) {
		addPart(content);
	}

	/** Appends the text of one of the element's properties. */
	public void addProperty(PropertyText property) {
		addPart(property);
	}

	/** The parts, in order. */
	public List<Object> getParts() {
		// A read-only view over the live list, so parts added later show through it.
		return Collections.unmodifiableList(parts);
	}
}
