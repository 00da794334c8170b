/*
 * Holds one stored record. The id, the type and the diagram id are fixed when it is made; the
 * content text can be replaced.
 */
package icons;

/**
 * The information record of a diagram as stored in a project store (its description and other
 * details, as JSON text), with its id, type and the id of the diagram it describes.
 */
public class DiagramInfoRecord {

	private final String id;

	private final String type;

	private final String diagramId;

	/**
	 * The only field that can change; setContent replaces the whole text.
	 */
	private String content;

	public DiagramInfoRecord(String id, String type, String diagramId, String content) {
		this.id = id;
		this.type = type;
		this.diagramId = diagramId;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
