/*
 * A ModelElement with no properties of its own. Both constructors only fix the model type to
 * SubTerm, and the second also passes the repository on.
 */
package icons;

/**
 * An alternative name of a glossary term (model type "SubTerm"): one of its aliases, other forms
 * or sub terms.
 */
public class SubTerm extends ModelElement {

	public static final String MODEL_TYPE = "SubTerm";

	public SubTerm() {
		setModelType(MODEL_TYPE);
	}

	public SubTerm(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
