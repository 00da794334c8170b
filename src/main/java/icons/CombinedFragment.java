/*
 * Model element that keeps its interaction operator and covered lifelines as model properties,
 * read and written by property name through the inherited accessors.
 */
package icons;

/**
 * A combined fragment of an interaction (model type "CombinedFragment"): its interaction
 * operator, its operands (children of type "InteractionOperand") and the lifelines it covers.
 */
public class CombinedFragment extends ModelElement {

	public static final String MODEL_TYPE = "CombinedFragment";

	public CombinedFragment(ModelRepository repository) {
		// Every instance is created with the CombinedFragment model type, in the given repository.
		super(MODEL_TYPE, repository);
	}

	/** The interaction operator (alt, opt, loop...), or null when none is set. */
	public ModelElement2 getOperator() {
		return getModelPropertyAsMetaModelElement("operator");
	}

	public void setOperator(ModelElement2 operator) {
		setModelPropertyAsMetaModelElement("operator", operator);
	}

	/** The lifelines the fragment covers, null when it covers none. */
	public ModelElementList getCoveredLifelines() {
		return getModelPropertyAsMetaModelElementCollection("coveredLifelines");
	}
}
