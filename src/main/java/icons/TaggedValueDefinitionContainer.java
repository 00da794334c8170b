/*
 * Model element owning a stereotype's tagged value definitions as children, looked up by name or
 * listed as a typed array.
 */
package icons;

/**
 * Holds the tagged value definitions of a stereotype as its children.
 */
public class TaggedValueDefinitionContainer extends ModelElement {

	public TaggedValueDefinitionContainer(ModelRepository repository) {
		super("TaggedValueDefinitionContainer", repository);
	}

	/** The definition of the name. */
	public ModelElement getChildByName(String name) {
		return getChildByName("TaggedValueDefinition", name);
	}

	public TaggedValueDefinition[] toDefinitionArray() {
		ModelElement2[] children = toChildrenArray("TaggedValueDefinition");
		TaggedValueDefinition[] result = new TaggedValueDefinition[children.length];
		// System.arraycopy checks each element against the target array type and throws
		// ArrayStoreException for a child that is not a TaggedValueDefinition.
		System.arraycopy(children, 0, result, 0, children.length);
		return result;
	}
}
