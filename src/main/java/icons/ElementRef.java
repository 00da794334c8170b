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

	public boolean equals(Object o) {
		return o instanceof ElementRef && ((ElementRef) o).element == element;
	}

	public int hashCode() {
		return System.identityHashCode(element);
	}
}
