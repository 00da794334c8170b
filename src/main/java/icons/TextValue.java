/*
 * An immutable id paired with a mutable name, text, target id and path. getText falls back to the
 * id, and equality and hashing are built on exactly that id and effective text.
 */
package icons;

/**
 * A value that refers to an element by text: the element's id, and optionally its name, a text,
 * the id of a target and the path of the element.
 */
public class TextValue {

	private final String id;

	/**
	 * The name, text, target id and path are set after construction and may stay null.
	 */
	private String name;

	private String text;

	private String targetId;

	private String path;

	public TextValue(String id) {
		this.id = id;
	}

	public TextValue(String id, String name, String text) {
		this.id = id;
		this.name = name;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The text; the id when no text was given. */
	public String getText() {
		return text != null ? text : id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Equality compares the id and the effective text, and ignores name, target id and path. new
	 * TextValue("a") therefore equals new TextValue("a", "x", "a"), because both texts are "a".
	 */
	public boolean equals(Object object) {
		return object instanceof TextValue && java.util.Objects.equals(id, ((TextValue) object).id)
				&& java.util.Objects.equals(getText(), ((TextValue) object).getText());
	}

	public int hashCode() {
		// The hash uses the same two fields as equals, so equal values hash alike.
		return java.util.Objects.hash(id, getText());
	}

	public String toString() {
		// Because of the fallback, this prints the id when no text was set.
		return getText();
	}
}
