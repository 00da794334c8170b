/*
 * Thin static helpers over ModelElement2: name and documentation are set directly, and association
 * ends are found by walking the element's relationship ends to the far side of each relationship.
 */
package icons;

/**
 * Helpers to set the common values of a model element.
 */
public final class ModelUtil {

	private ModelUtil() {
	}

	public static void setName(ModelElement2 element, String name) {
		element.setName(name);
	}

	/** Documentation is kept as HTML text under the documentation property. */
	public static void setDocumentation(ModelElement2 element, String text) {
		element.setModelPropertyAsHTMLString(MetaModelElement.DOCUMENTATION_PROPERTY, text);
	}

	/**
	 * The association ends across from the element: for each association it takes part in, the
	 * end at the other side (its role name names the element's role there). Empty for an element
	 * that has no relationships.
	 */
	public static ConnectionEnd[] getAssociationEnds(ModelElement2 element) {
		java.util.List<ConnectionEnd> ends = new java.util.ArrayList<ConnectionEnd>();
		// Elements that are not MetaModelElement instances, and null, have no ends to walk and
		// give an empty array.
		if (element instanceof MetaModelElement) {
			MetaModelElement model = (MetaModelElement) element;
			for (RelationshipEnd own : model.toFromRelationshipEndArray()) {
				Relationship relationship = own.getRelationship();
				// From a from end the far side is the relationship's to end, and the reverse
				// below; a missing relationship gives null, which addEnd drops.
				addEnd(ends, relationship == null ? null : relationship.getTo());
			}
			for (RelationshipEnd own : model.toToRelationshipEndArray()) {
				Relationship relationship = own.getRelationship();
				addEnd(ends, relationship == null ? null : relationship.getFrom());
			}
		}
		return ends.toArray(new ConnectionEnd[ends.size()]);
	}

	private static void addEnd(java.util.List<ConnectionEnd> ends, RelationshipEnd end) {
		// Only ends that are ConnectionEnds are kept, each once, even when two relationships lead
		// to the same end.
		if (end instanceof ConnectionEnd && !ends.contains(end)) {
			ends.add((ConnectionEnd) end);
		}
	}
}
