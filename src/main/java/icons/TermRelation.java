/*
 * Stores the related term in its toTerm property through the generic model property accessors, and
 * sets its model type in both constructors.
 */
package icons;

/**
 * A relation from a glossary term to a related term (model type "TermRelation"); its nickname
 * names the relation.
 */
public class TermRelation extends ModelElement {

	public static final String MODEL_TYPE = "TermRelation";
	public static final String TO_TERM = "toTerm";

	public TermRelation() {
		setModelType(MODEL_TYPE);
	}

	public TermRelation(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The related term. */
	public TermElement getToTerm() {
		ModelElement2 term = getModelPropertyAsMetaModelElement(TO_TERM);
		// Any other element type, or no element at all, reads as null instead of failing the cast.
		return term instanceof TermElement ? (TermElement) term : null;
	}

	public void setToTerm(TermElement term) {
		setModelPropertyAsMetaModelElement(TO_TERM, term);
	}
}
