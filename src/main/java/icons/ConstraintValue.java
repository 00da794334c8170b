/*
 * Reads and writes the two properties of a constraint value through the model element base class:
 * "element" as a model element and "body" as a string. Each setter passes on the boolean that the
 * base setter returns.
 */
package icons;

/**
 * The value of a constraint: either a reference to an element that states it, or a body of text.
 * Model type "ConstraintValue".
 */
public class ConstraintValue extends ModelElement {
	public ConstraintValue(ModelRepository repository) {
		super("ConstraintValue", repository);
	}

	/** The element stating the constraint, or null. */
	public ModelElement2 getElement() {
		return getModelPropertyAsMetaModelElement("element");
	}

	public boolean setElement(ModelElement2 element) {
		return setModelPropertyAsMetaModelElement("element", element);
	}

	/** The text of the constraint, or null. */
	public String getBody() {
		return getModelPropertyAsString("body");
	}

	public boolean setBody(String body) {
		return setModelPropertyAsString("body", body);
	}
}
