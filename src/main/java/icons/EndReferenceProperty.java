/*
 * A reference property of kind KIND_ELEMENT that also records the index of the relationship end it
 * stands for.
 */
package icons;

/**
 * The reference to the element at one end of a relationship; end 0 is the from end, any other the
 * to end.
 */
public class EndReferenceProperty extends ReferenceProperty {

	private final int endIndex;

	public EndReferenceProperty(ModelElement2 owner, String name, int endIndex, String[] acceptedTypes) {
		super(owner, name, KIND_ELEMENT, acceptedTypes);
		this.endIndex = endIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
