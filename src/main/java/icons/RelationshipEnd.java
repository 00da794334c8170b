/*
 * The end keeps its element in one property and finds its relationship by walking up its parents,
 * which Relationship.setFrom and setTo arrange by adding the end as a child. Its direction and its
 * opposite end are then found by comparing this end, by identity, with the relationship's from and
 * to ends.
 */
package icons;

/**
 * One end of a relationship: it says which element the relationship connects at that end.
 */
public class RelationshipEnd extends ModelElement implements ElementEntry {

	public static final String ELEMENT_PROPERTY = "element";

	public RelationshipEnd(ModelRepository repository) {
		super("RelationshipEnd", repository);
	}

	/** An end of a more specific kind, e.g. "AssociationEnd". */
	protected RelationshipEnd(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The element at this end. */
	public ModelElement2 getEndElement() {
		return getModelPropertyAsMetaModelElement(ELEMENT_PROPERTY);
	}

	/** The element at this end when relationships can connect it, else null. */
	public RelatableElement getElement() {
		ModelElement2 element = getEndElement();
		return element instanceof RelatableElement ? (RelatableElement) element : null;
	}

	public void setEndElement(ModelElement2 element) {
		setModelPropertyAsMetaModelElement(ELEMENT_PROPERTY, element);
	}

	/** The relationship this end belongs to. */
	public Relationship getRelationship() {
		// Skips owners that are not relationships, so an end nested deeper still finds one; null
		// when no ancestor is a relationship.
		for (ModelElement2 owner = getParent(); owner != null; owner = owner.getParent()) {
			if (owner instanceof Relationship) {
				return (Relationship) owner;
			}
		}
		return null;
	}

	/** True for the "from" end of its relationship. */
	public boolean isFrom() {
		Relationship relationship = getRelationship();
		// An end set at neither side counts as not from.
		return relationship != null && relationship.getFrom() == this;
	}

	/** The other end of its relationship, null when the end belongs to none. */
	public RelationshipEnd getOpposite() {
		Relationship relationship = getRelationship();
		if (relationship == null) {
			return null;
		}
		// Any end that is not the from end gets the from end back.
		return relationship.getFrom() == this ? relationship.getTo() : relationship.getFrom();
	}

	/** A reference from this end to the element at it. */
	public ElementReference getReference() {
		// Each call makes a new reference object that points at the element held when it is made.
		return new ElementReference(this, ELEMENT_PROPERTY, getEndElement());
	}
}
