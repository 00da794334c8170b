/*
 * Holds one stored diagram's identity and its content. Only the content can change after
 * construction, so an upgrade step reads it and writes the new text back through setContent or its
 * alias setData.
 */
package icons;

/**
 * A diagram as stored in a project file: its id, diagram type, name and content (the diagram's
 * JSON text).
 * Upgrades read the content and write changed content back.
 */
public class DiagramRecord {
	private final String id;
	private final String name;
	private String content;
	private final String type;

	public DiagramRecord(String id, String name, String content) {
		// The three-argument form leaves the type null, meaning the type is not known.
		this(id, null, name, content);
	}

	public DiagramRecord(String id, String type, String name, String content) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.content = content;
	}

	/** The diagram type (such as "ERDiagram"); null when not known. */
	public String getType() {
		return type;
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

	/** Same as {@link #setContent(String)}. */
	public void setData(String data) {
		setContent(data);
	}
}
