/*
 * Stores the constrained elements and the value as properties, and builds the label text from the
 * value's body, falling back to the name of the value's element.
 */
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
		// A composite of any other type under value reads as no value.
		return value instanceof ConstraintValue ? (ConstraintValue) value : null;
	}

	public boolean setValue(ConstraintValue value) {
		return setModelPropertyAsCompositeMetaModelElement("value", value);
	}

	/**
	 * The constraint as a label shows it: its name, followed with withSpecification by its value
	 * (the body, else the stating element's name) as "name: value"; the value alone when it has no
	 * name.
	 */
	public String toDisplayString(boolean withSpecification) {
		String name = getName() == null ? "" : getName();
		// Without specification the value is never read, so the result is just the name.
		ConstraintValue value = withSpecification ? getValue() : null;
		String specification = null;
		if (value != null) {
			specification = value.getBody();
			// An empty body counts as missing, the same as a null one.
			if ((specification == null || specification.length() == 0) && value.getElement() != null) {
				specification = value.getElement().getName();
			}
		}
		if (specification == null || specification.length() == 0) {
			return name;
		}
		// E.g. name Limit and body x < 10 give "Limit: x < 10"; with no name the result is "x <
		// 10"; with neither name nor value it is the empty string.
		return name.length() == 0 ? specification : name + ": " + specification;
	}
}
