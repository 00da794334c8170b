/*
 * Wraps an element that a report leaves out, so the content tree can hold a placeholder in its
 * place. toString puts excluded in front of the element's own text.
 */
package icons;

/**
 * Stands in a document's content for an element the user left out of a report: its node keeps
 * its place (and its key) but the element is not written or listed.
 */
public class ExcludedType {

	private final Object element;

	public ExcludedType(Object element) {
		this.element = element;
	}

	/** The element left out. */
	public Object getElement() {
		return element;
	}

	public String toString() {
		return "excluded " + element;
	}
}
