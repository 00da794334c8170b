/*
 * Stores a reference's data as model properties: the kind under type, the path under url, and the
 * target id and target type under targetId and targetType. The getters and setters read and write
 * those properties by name, and getTargetKind is a second name for getTargetType.
 */
package icons;

/**
 * A reference attached to an element: its kind (0 file, 1 url, 2 diagram, 3 folder, 4 shape,
 * 5 model element, 6 other) with the path it points to, and the id and type of the shape or
 * model element it targets inside the project.
 */
public class ReferenceElement extends ModelElement {

	public static final String MODEL_TYPE = "Reference";

	public ReferenceElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * Reads the kind stored under the property type, which ReferenceHelper compares against 2 for
	 * diagrams and 4 for shapes.
	 */
	public int getReferenceKind() {
		return getModelPropertyAsInt("type");
	}

	public void setReferenceKind(int kind) {
		setModelPropertyAsInt("type", kind);
	}

	public String getReferencePath() {
		return getModelPropertyAsString("url");
	}

	public void setReferencePath(String path) {
		setModelPropertyAsString("url", path);
	}

	public String getTargetId() {
		return getModelPropertyAsString("targetId");
	}

	public void setTargetId(String id) {
		setModelPropertyAsString("targetId", id);
	}

	/** 4 when the target is a diagram shape, 5 when it is a model element. */
	public int getTargetType() {
		return getModelPropertyAsInt("targetType");
	}

	public void setTargetType(int type) {
		setModelPropertyAsInt("targetType", type);
	}

	/** Same as {@link #getTargetType()}. */
	public int getTargetKind() {
		return getTargetType();
	}
}
