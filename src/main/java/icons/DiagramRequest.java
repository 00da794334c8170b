/*
 * A diagram type that stores the id of the model element it is drawn from; setting that id marks
 * the diagram dirty through the base class.
 */
package icons;

/**
 * A diagram drawn from a model it targets rather than from shapes of its own (e.g. a Zachman
 * framework grid drawn from its framework model). The target is named by its id.
 */
public class DiagramRequest extends DiagramElement3 {
	private String targetId;

	public DiagramRequest(String diagramType) {
		super(diagramType);
	}

	/** The id of the model element the diagram is drawn from, or null. */
	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
		// No comparison is made, so setting the same id again still marks the diagram dirty.
		markDirty();
	}
}
