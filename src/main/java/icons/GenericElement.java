/*
 * Model element built straight from an ElementType, adding nothing to ModelElement.
 */
package icons;

/** An element read from a drawing whose shape maps to no specific element class: it keeps the shape's type. */
public class GenericElement extends ModelElement {
	public GenericElement(ElementType type) {
		super(type);
	}
}
