package icons;

/**
 * A constraint: the elements it constrains (referenced) and its value (an owned
 * {@link ConstraintValue}). Model type "ConstraintElement".
 */
public class ConstraintElement extends ModelElement {
	public ConstraintElement(ModelRepository repository) {
		super("ConstraintElement", repository);
	}

	/** The constrained elements (the list is made on first use). */
	public ElementCollection getConstrainedElements() {
		return getModelPropertyAsMetaModelElementCollection("constrainedElements", true);
	}

	/** The value, or null. */
	public ConstraintValue getValue() {
		ModelElement2 value = getModelPropertyAsCompositeMetaModelElement("value");
		return value instanceof ConstraintValue ? (ConstraintValue) value : null;
	}

	public boolean setValue(ConstraintValue value) {
		return setModelPropertyAsCompositeMetaModelElement("value", value);
	}
}
