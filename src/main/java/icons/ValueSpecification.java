/*
 * The public constructor fixes the model type "ValueSpecification", and the protected one lets
 * subtypes pass their own type to the same repository-based ModelElement setup.
 */
package icons;

/**
 * A specification of a value (a literal, an expression or an instance). Model type "ValueSpecification".
 */
public class ValueSpecification extends ModelElement implements SpecificationElement {

	public ValueSpecification(ModelRepository repository) {
		super("ValueSpecification", repository);
	}

	/** A value specification of a more special type (e.g. "InstanceValue"). */
	protected ValueSpecification(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}
}
