/*
 * Holds one stored shape row. Only its data can be replaced after construction; the id, type,
 * diagram and model ids are fixed for the record's life.
 */
package icons;

/**
 * A shape as stored in a project store: its id, shape type, the diagram it is on, the model
 * element it shows and its data (the shape's JSON text).
 */
public class ShapeRecord {

	private final String id;

	private final String type;

	private final String diagramId;

	private final String modelId;

	/**
	 * Not final, unlike the other fields, so the shape's JSON text can be rewritten in place while
	 * its identity stays the same.
	 */
	private String data;

	public ShapeRecord(String id, String type, String diagramId, String modelId, String data) {
		this.id = id;
		this.type = type;
		this.diagramId = diagramId;
		this.modelId = modelId;
		this.data = data;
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

	/** The id of the model element the shape shows; null for a shape of its own. */
	public String getModelId() {
		return modelId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
