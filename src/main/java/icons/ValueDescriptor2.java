/*
 * Adds no behaviour: every descriptor argument is passed unchanged to ModelDescriptor, so this
 * type only sets value-holding model types apart from other descriptors.
 */
package icons;

/**
 * Describes a model type whose elements hold a value (inputs, pins and the like).
 */
public class ValueDescriptor2 extends ModelDescriptor {

	public ValueDescriptor2(Class<?> implementation, String modelType, boolean container, int category, String[] childTypes,
			int ownership, boolean abstractType, String[] superTypes, String[] aliases, boolean relationship,
			boolean relationshipEnd, boolean teamworkTracked, boolean diagram) {
		// The argument order must follow ModelDescriptor's constructor exactly, since several
		// adjacent booleans would swap without a compile error.
		super(implementation, modelType, container, category, childTypes, ownership, abstractType, superTypes, aliases,
				relationship, relationshipEnd, teamworkTracked, diagram);
	}
}
