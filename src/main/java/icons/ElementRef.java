/*
 * Wraps a model element so that references compare by the element's identity, not by its equals.
 */
package icons;

/**
 * A model element handed through a report template as a source. Two references are equal when
 * they name the same element, so collecting them in a set keeps each element once.
 */
public class ElementRef {

	public final ModelElement2 element;

	public ElementRef(ModelElement2 element) {
		this.element = element;
	}

	/** A reference to the element a plug-in view stands for (no element for another view). */
	public ElementRef(com.vp.plugin.model.IModelElement element) {
		this(MetaModelElementWrapper.unwrap(element));
	}

	/** The element referred to. */
	public ModelElement2 getElement() {
		return element;
	}

	public boolean equals(Object o) {
		// Identity comparison: two references to distinct but equal elements differ, and two
		// references to null are equal.
		return o instanceof ElementRef && ((ElementRef) o).element == element;
	}

	public int hashCode() {
		// Agrees with equals: the identity hash of the same element, and 0 for null.
		return System.identityHashCode(element);
	}
}
