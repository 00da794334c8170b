/*
 * A meta-model-element property that also records which end of a connection it stands for. The
 * fourth superclass argument is always true here.
 */
package icons;

/**
 * The link to the element at one end of a connection; end 0 is the from end, any other the to
 * end.
 */
public class EndLinkProperty extends MetaModelElementProperty {

	private final int endIndex;

	public EndLinkProperty(ModelElement2 owner, String name, String readableName, int endIndex, String[] acceptedTypes) {
		super(owner, name, readableName, true, acceptedTypes);
		this.endIndex = endIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}
}
