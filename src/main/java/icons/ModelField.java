/*
 * A CodeMember that also carries a default value as text, which stays null until setDefaultValue
 * is called.
 */
package icons;

/**
 * A field of a code-model class: a typed member with its default value.
 */
public class ModelField extends CodeMember {

	private String defaultValue;

	public ModelField() {
	}

	public ModelField(String name) {
		super(name);
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
