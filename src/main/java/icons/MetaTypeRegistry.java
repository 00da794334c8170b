/*
 * Keeps one shared instance that maps a type name to a model type through ModelDescriptor.forType.
 */
package icons;

/**
 * Resolves the type name of a palette tool or node (which may be an alias of a model type) to the
 * name of the model (meta) type its elements have.
 */
public final class MetaTypeRegistry {
	private static final MetaTypeRegistry INSTANCE = new MetaTypeRegistry();

	private MetaTypeRegistry() {
	}

	public static MetaTypeRegistry getInstance() {
		return INSTANCE;
	}

	/** The model type of the type name (itself or the type it is an alias of); null when no model type is described under it. */
	public String getMetaTypeName(String typeName) {
		// A null name gives null without consulting the descriptors.
		if (typeName == null) {
			return null;
		}
		ModelDescriptor descriptor = ModelDescriptor.forType(typeName);
		// No descriptor found for the name gives null; otherwise the descriptor's own model type
		// is returned.
		return descriptor == null ? null : descriptor.getModelType();
	}
}
