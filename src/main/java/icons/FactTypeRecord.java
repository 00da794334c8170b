/*
 * Id and type are fixed at construction, while setContent can replace the content text, so one
 * record object is updated in place; the content is stored without any check.
 */
package icons;

/**
 * A model record (such as an ORM fact type) as stored in a project store: its id, model type and
 * content (JSON text).
 */
public class FactTypeRecord {

	private final String id;

	private final String type;

	private String content;

	public FactTypeRecord(String id, String type, String content) {
		this.id = id;
		this.type = type;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
