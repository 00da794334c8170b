/*
 * Adds only constructors to CodeMember; the named one passes the name straight to the superclass
 * constructor.
 */
package icons;

/**
 * A template (generic) parameter of a code-model class or operation: its name and the type it is
 * bound to. Model type "TemplateParameter".
 */
public class TemplateParameter extends CodeMember {

	public TemplateParameter() {
	}

	public TemplateParameter(String name) {
		super(name);
	}
}
