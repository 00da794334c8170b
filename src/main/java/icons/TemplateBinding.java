/*
 * An immutable value: the arguments array is copied on the way in and on the way out, so callers
 * cannot change a binding after construction.
 */
package icons;

/**
 * A template binding as written beside a type: the bound template and the arguments given for its
 * parameters, such as "Map&lt;String, List&lt;Item&gt;&gt;". The template element is the one of
 * the repository with the template's name, when there is one.
 */
public class TemplateBinding {

	private final String templateName;

	private final ModelElement template;

	private final String[] arguments;

	public TemplateBinding(String templateName, ModelElement template, String[] arguments) {
		this.templateName = templateName;
		this.template = template;
		// A null arguments array is stored as empty, so toString then yields the bare name.
		this.arguments = arguments == null ? new String[0] : arguments.clone();
	}

	public String getTemplateName() {
		return templateName;
	}

	/** The template element bound, or null when the repository has none of that name. */
	public ModelElement getTemplate() {
		return template;
	}

	public String[] getArguments() {
		return arguments.clone();
	}

	/** The binding as text: "Template&lt;A, B&gt;", or the template name alone without arguments. */
	public String toString() {
		if (arguments.length == 0) {
			return templateName;
		}
		// Arguments are joined as given, nested bindings included. For example, name "Map" with
		// the arguments "String" and "List<Item>" gives "Map<String, List<Item>>".
		return templateName + "<" + String.join(", ", arguments) + ">";
	}
}
