/*
 * Holds a code-model method's parameters as a defensively copied array, so callers never share the
 * stored array. Setting null stores an empty array, which keeps the getter from ever returning
 * null.
 */
package icons;

/**
 * A method of a code-model class: its return type is the member type, and its parameters are
 * typed members in declaration order.
 */
public class ModelMethod extends CodeMember {

	private CodeMember[] parameters = new CodeMember[0];

	public ModelMethod() {
	}

	public ModelMethod(String name) {
		super(name);
	}

	/** The parameters in declaration order; never null. */
	public CodeMember[] getParameters() {
		return parameters.clone();
	}

	public void setParameters(CodeMember[] parameters) {
		this.parameters = parameters == null ? new CodeMember[0] : parameters.clone();
	}
}
