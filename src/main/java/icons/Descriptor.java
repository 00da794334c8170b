/*
 * Immutable holder of a referenced element's id, which is set once in the constructor.
 */
package icons;

/**
 * Describes an element by reference: it has no id of its own, only the id of the element it
 * refers to.
 */
public class Descriptor {
	private final String refId;

	public Descriptor(String refId) {
		this.refId = refId;
	}

	public String getRefId() {
		return refId;
	}
}
