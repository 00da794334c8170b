/*
 * Holds one use case diagram change as a ModelNode. The element and diagram id are fixed at
 * construction, while the status is the only mutable state; callers set it later, and it is null
 * until then.
 */
package icons;

/**
 * A use case diagram among the changes of a teamwork sync: the diagram element, its id and the
 * status of the change (such as "Merged" once a sprint change that moved to it is merged).
 */
public class UseCaseDiagramNode implements ModelNode {
	private final ModelElement2 element;
	private final String diagramId;
	private String status;

	public UseCaseDiagramNode(ModelElement2 element, String diagramId) {
		this.element = element;
		this.diagramId = diagramId;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public String getModelType() {
		// A null element still reports a model type, the constant "UseCaseDiagram", so this never
		// returns null for that reason.
		return element != null ? element.getModelType() : "UseCaseDiagram";
	}

	public boolean isNodeActive() {
		return true;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
