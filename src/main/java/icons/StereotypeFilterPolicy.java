/*
 * Decides from a meta type's descriptor flags whether a node type offers name completion from
 * existing elements. Unknown types and null arguments give false.
 */
package icons;

/**
 * Decides which node specs complete names from the model's existing elements while a new node is
 * named: nodes of element types that stand on their own (not relationships, relationship ends or
 * diagrams, and not abstract types).
 */
public final class StereotypeFilterPolicy {
	/**
	 * Any one of these flags set rules out completion.
	 */
	private static final int NOT_FILTERABLE = ModelTypeInfo.ABSTRACT | ModelTypeInfo.RELATIONSHIP
			| ModelTypeInfo.RELATIONSHIP_END | ModelTypeInfo.DIAGRAM;

	private StereotypeFilterPolicy() {
	}

	/** Whether nodes of the node type, whose elements are of the meta type, complete their names. */
	public static boolean isFilterable(String nodeName, String metaTypeName) {
		if (nodeName == null || metaTypeName == null) {
			return false;
		}
		// Only the meta type is looked up; nodeName is checked only for null.
		ModelDescriptor descriptor = ModelDescriptor.forType(metaTypeName);
		return descriptor != null && (descriptor.getFlags() & NOT_FILTERABLE) == 0;
	}
}
