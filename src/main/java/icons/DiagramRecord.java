package icons;

/**
 * A diagram as stored in a project file: its id, name and content (the diagram's JSON text).
 * Upgrades read the content and write changed content back.
 */
public class DiagramRecord {
	private final String id;
	private final String name;
	private String content;

	public DiagramRecord(String id, String name, String content) {
		this.id = id;
		this.name = name;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	/** Same as {@link #getContent()}. */
	public String getData() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
