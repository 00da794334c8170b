/*
 * Decides whether a type is editable from its ModelDescriptor; the class has static methods only
 * and no instances.
 */
package icons;

/**
 * Rules on model types as such. A type is editable in the model tree when it is a real element
 * type: not abstract, and not the end of a relationship (ends change with their relationship).
 */
public final class ElementTypes {

	private ElementTypes() {
	}

	/** Whether elements of the type may be edited on their own; types without a descriptor may. */
	public static boolean isEditableType(String type) {
		if (type == null) {
			return false;
		}
		// An unknown type has no descriptor and counts as editable, while a null type never does.
		ModelDescriptor descriptor = ModelDescriptor.forType(type);
		return descriptor == null || (!descriptor.isAbstract() && !descriptor.isRelationshipEnd());
	}
}
