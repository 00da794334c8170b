/*
 * Typed boolean accessors over the "unique" and "ordered" properties of a Multiplicity element.
 */
package icons;

/**
 * The multiplicity details of a typed element (model type "Multiplicity"): whether its values are
 * unique and ordered, and its bounds.
 */
public class UmlQualifier extends ModelElement {

	public UmlQualifier(ModelRepository repository) {
		super("Multiplicity", repository);
		// A new multiplicity starts out unique; "ordered" is not set here.
		setModelPropertyAsBoolean("unique", true);
	}

	public boolean isUnique() {
		return getModelPropertyAsBoolean("unique");
	}

	public void setUnique(boolean unique) {
		setModelPropertyAsBoolean("unique", unique);
	}

	public boolean isOrdered() {
		return getModelPropertyAsBoolean("ordered");
	}

	public void setOrdered(boolean ordered) {
		setModelPropertyAsBoolean("ordered", ordered);
	}
}
