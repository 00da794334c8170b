/*
 * A single stateless shared instance that answers each question by looking up the type's
 * descriptor; a null type is answered false without any lookup.
 */
package icons;

/**
 * Answers questions on model types from their descriptors ({@link ModelDescriptor}).
 */
public final class ModelTypeRegistry {
	public static final ModelTypeRegistry instance = new ModelTypeRegistry();

	private ModelTypeRegistry() {
	}

	/** Whether elements of the type connect two elements; types without a descriptor do not. */
	public boolean isRelationshipModelType(String modelType) {
		ModelDescriptor descriptor = modelType == null ? null : ModelDescriptor.forType(modelType);
		return descriptor != null && descriptor.isRelationship();
	}
}
