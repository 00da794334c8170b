package icons;

/**
 * Describes a model type that the model repository creates on request (see {@link ClassDescriptor}).
 */
public class ModelDescriptor extends ClassDescriptor {

	public ModelDescriptor(Class<?> implementation, String modelType, boolean container, int category, String[] childTypes,
			int ownership, boolean abstractType, String[] superTypes, String[] aliases, boolean relationship,
			boolean relationshipEnd, boolean teamworkTracked, boolean diagram) {
		super(implementation, modelType, container, category, childTypes, ownership, abstractType, superTypes, aliases,
				relationship, relationshipEnd, teamworkTracked, diagram);
	}
}
