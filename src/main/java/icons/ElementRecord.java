/*
 * Holds one stored element as plain fields with getters and setters; nothing is checked, and only
 * the details line is derived.
 */
package icons;

/**
 * A model element as kept in a project store: its id, type, name, parent id and its content
 * (the element written as JSON text), plus the extra data some element types keep.
 */
public class ElementRecord {

	private String id;

	private String type;

	private String name;

	private String parentId;

	private String content;

	/**
	 * Extra data kept for some element types. It stays null unless setData is called, since
	 * neither constructor sets it.
	 */
	private String data;

	public ElementRecord() {
	}

	public ElementRecord(String id, String type, String name, String parentId, String content) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.parentId = parentId;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	/**
	 * Same value as getId.
	 */
	public String getElementId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/** The element as JSON text. */
	public String getContent() {
		return content;
	}

	/**
	 * Same value as getContent; getProperties returns it too, so all three read the one field.
	 */
	public String getJsonText() {
		return content;
	}

	/** The element's properties: its JSON content. */
	public String getProperties() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/** A line about the record: type, name and id. */
	public String getDetails() {
		// Only a null name is replaced. Type "Class", no name and id "a1" give: Class "" (a1). A
		// null type or id is written as null.
		return type + " \"" + (name == null ? "" : name) + "\" (" + id + ")";
	}

	public String toString() {
		return getDetails();
	}
}
