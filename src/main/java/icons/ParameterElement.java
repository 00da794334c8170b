/*
 * Declares the read-only view of a parameter shared by operation and REST parameters, so callers
 * can list either kind without knowing the model class.
 */
package icons;

/**
 * A parameter (of an operation or a REST resource; {@link Parameter} is the model class): its
 * type, default value, whether it is required, its description and its place among the
 * parameters of its owner.
 */
public interface ParameterElement extends ModelElement2 {

	ModelElement2 getType();

	String getDefaultValue();

	boolean isRequired();

	String getDescription();

	/** The position among the owner's parameters, -1 when the parameter has no owner. */
	int getIndex();
}
