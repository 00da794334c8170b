/*
 * Plain holder that adds an initial value and a documentation text to a code member; both start
 * null and are stored as given.
 */
package icons;

/**
 * An attribute of a code-model class: a typed member with its initial value and documentation.
 */
public class ModelAttribute extends CodeMember {

	private String value;

	private String documentation;

	public ModelAttribute() {
	}

	/**
	 * Passes the name to CodeMember; the value and documentation stay null.
	 */
	public ModelAttribute(String name) {
		super(name);
	}

	/** The initial value as written in the code; null when it has none. */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}
}
