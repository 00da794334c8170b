/*
 * Adds nothing to ModelDescriptor: every argument, from the implementation class to the diagram
 * flag, is passed through unchanged.
 */
package icons;

/**
 * Describes a model type of elements that hold their own properties (see {@link ModelDescriptor}).
 */
public class ClassDescriptor extends ModelDescriptor {

	/**
	 * The only constructor, so all thirteen descriptor values must be given together.
	 */
	public ClassDescriptor(Class<?> implementation, String modelType, boolean container, int category, String[] childTypes,
			int ownership, boolean abstractType, String[] superTypes, String[] aliases, boolean relationship,
			boolean relationshipEnd, boolean teamworkTracked, boolean diagram) {
		super(implementation, modelType, container, category, childTypes, ownership, abstractType, superTypes, aliases,
				relationship, relationshipEnd, teamworkTracked, diagram);
	}
}
