/*
 * Answers whether a node spec may make elements by testing the descriptor's flag bits.
 */
package icons;

/**
 * Ties a node spec to the description of the model type it makes: elements can be made only of a
 * type that is neither abstract nor a relationship end nor a diagram.
 */
public class TypeDescriptorHandler {
	private final TypeDescriptor descriptor;

	public TypeDescriptorHandler(TypeDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/** Whether elements of the described type may be made on their own. */
	public boolean canCreate() {
		int flags = descriptor.getFlags();
		// Any one of the three bits makes the result false; all other flag bits are ignored.
		return (flags & (ModelTypeInfo.ABSTRACT | ModelTypeInfo.RELATIONSHIP_END | ModelTypeInfo.DIAGRAM)) == 0;
	}
}
