/*
 * Keeps a template's header values as plain fields with getters and setters, on top of what
 * Condition2 holds.
 */
package icons;

/**
 * A report template read by {@link TemplateLoader}: the header (id, name, description, whether
 * it is a default template, and its type as a character code: 't' text, 'i' image, 'a' table,
 * 'u' other) and, as the top condition, the body.
 */
public class TemplateInfo extends Condition2 {

	private String id;
	private String name;
	private String description;
	private boolean defaultTemplate;
	/**
	 * Starts as 't', so a template whose type is never set counts as a text template.
	 */
	private char type = 't';

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDefault() {
		return defaultTemplate;
	}

	public void setDefault(boolean defaultTemplate) {
		this.defaultTemplate = defaultTemplate;
	}

	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}
}
