/*
 * Holds the data of a code-model operation. Names, return type, modifiers and the delegate flag
 * are plain fields. Parameters are created as children of the operation, while template parameters
 * are kept in a separate list without duplicates. Values made by createValue are not attached to
 * anything.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation of a code-model class: its names, return type (a model element) with its type
 * modifier, its modifier bits (java.lang.reflect.Modifier, plus the .NET ones of
 * {@link DotNetOperationModifiers}), its template parameters, and whether it is a delegate.
 */
public class ModelOperation extends ModelElement4 implements OperationFactory {

	/**
	 * The code name and the model name start equal to the constructor's name and change
	 * independently after that.
	 */
	private String codeName;

	private String umlName;

	private ModelElement2 returnType;

	private String typeModifier;

	private int modifiers;

	private int dotNetModifiers;

	private boolean delegate;

	/**
	 * Kept in insertion order; getTemplateParameters copies it into a new array on each call.
	 */
	private final List<TemplateParameter> templateParameters = new ArrayList<TemplateParameter>();

	public ModelOperation() {
	}

	public ModelOperation(String name) {
		super(name);
		this.codeName = name;
		this.umlName = name;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getUmlName() {
		return umlName;
	}

	public void setUmlName(String umlName) {
		this.umlName = umlName;
	}

	public ModelElement2 getReturnType() {
		return returnType;
	}

	public void setReturnType(ModelElement2 returnType) {
		this.returnType = returnType;
	}

	public String getTypeModifier() {
		return typeModifier;
	}

	public void setTypeModifier(String typeModifier) {
		this.typeModifier = typeModifier;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public int getDotNetModifiers() {
		return dotNetModifiers;
	}

	public void setDotNetModifiers(int dotNetModifiers) {
		this.dotNetModifiers = dotNetModifiers;
	}

	/** True for a .NET delegate declaration rather than a method. */
	public boolean isDelegate() {
		return delegate;
	}

	public void setDelegate(boolean delegate) {
		this.delegate = delegate;
	}

	/** The template parameters in order; null when it has none. */
	public TemplateParameter[] getTemplateParameters() {
		// An empty list gives null rather than an empty array, so callers must check for null.
		return templateParameters.isEmpty() ? null : templateParameters.toArray(new TemplateParameter[templateParameters.size()]);
	}

	/** A new parameter, added to the operation's children. */
	public OperationParameter createParameter() {
		OperationParameter parameter = new OperationParameter();
		// Parameters live among the operation's children, not in a separate list, so they come
		// back through the child accessors of ModelElement4.
		addChild(parameter);
		return parameter;
	}

	public ParameterValue createValue() {
		return new ParameterValue();
	}

	public void addTemplateParameter(TemplateParameter parameter) {
		// Null is ignored, and duplicates are found with contains, that is by equals, so adding
		// the same parameter twice keeps one entry.
		if (parameter != null && !templateParameters.contains(parameter)) {
			templateParameters.add(parameter);
		}
	}
}
