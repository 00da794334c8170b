/*
 * Exposes a parameter model element through typed accessors over named model properties. Strings
 * are read and written directly, the direction is stored as its text value, and the type is read
 * as a model element. Each setter returns whatever the base property setter returns.
 */
package icons;

/**
 * A parameter of an operation or behaviour: its type (see {@link TypeFormatter}) and type
 * modifier, direction, default value and multiplicity. Model type "Parameter".
 */
public class Parameter extends ModelElement implements ParameterElement {
	public Parameter(ModelRepository repository) {
		super("Parameter", repository);
	}

	public String getTypeModifier() {
		return getModelPropertyAsString("typeModifier");
	}

	public boolean setTypeModifier(String typeModifier) {
		return setModelPropertyAsString("typeModifier", typeModifier);
	}

	/** The direction, or null when none is set. */
	public ParameterDirectionKind getDirection() {
		// Stored text that is unrecognised also maps to null through fromValue.
		return ParameterDirectionKind.fromValue(getModelPropertyAsString("direction"));
	}

	public boolean setDirection(ParameterDirectionKind direction) {
		// Null clears the stored direction; otherwise the lower-case value, such as "inout", is
		// stored.
		return setModelPropertyAsString("direction", direction == null ? null : direction.getValue());
	}

	public String getDefaultValue() {
		return getModelPropertyAsString("defaultValue");
	}

	public boolean setDefaultValue(String defaultValue) {
		return setModelPropertyAsString("defaultValue", defaultValue);
	}

	public String getMultiplicity() {
		return getModelPropertyAsString("multiplicity");
	}

	public boolean setMultiplicity(String multiplicity) {
		return setModelPropertyAsString("multiplicity", multiplicity);
	}

	public ModelElement2 getType() {
		return getModelPropertyAsMetaModelElement("type");
	}

	public boolean isRequired() {
		return getModelPropertyAsBoolean("required");
	}

	public String getDescription() {
		return getModelPropertyAsString("description");
	}

	public int getIndex() {
		ModelElement owner = getParent();
		// Gives the position among the owner's children of the same model type, found with
		// indexOf. With parameters A, B and C under one owner, B gives 1; an element that is not
		// found gives -1.
		return owner == null ? -1 : java.util.Arrays.asList(owner.toChildrenArray(getModelType())).indexOf(this);
	}
}
