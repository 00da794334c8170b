/*
 * Passes all the type metadata through to ModelDescriptor and adds one setting of its own, the
 * prefix.
 */
package icons;

/**
 * Describes a model type of relationship (usage, verify...).
 */
public class RelationshipDescriptor extends ModelDescriptor {

	/**
	 * All thirteen arguments are forwarded unchanged and in the same order.
	 */
	public RelationshipDescriptor(Class<?> implementation, String modelType, boolean container, int category, String[] childTypes,
			int ownership, boolean abstractType, String[] superTypes, String[] aliases, boolean relationship,
			boolean relationshipEnd, boolean teamworkTracked, boolean diagram) {
		super(implementation, modelType, container, category, childTypes, ownership, abstractType, superTypes, aliases,
				relationship, relationshipEnd, teamworkTracked, diagram);
	}

	/**
	 * Starts empty and is never null, because the setter turns null into the empty string.
	 */
	private String prefix = "";

	/** The word put before the names of new relationships of the type (e.g. "use"). */
	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix == null ? "" : prefix;
	}
}
