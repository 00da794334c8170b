/*
 * Node of a teamwork update that pairs a sprint element with the id of its use case diagram, with
 * an active flag that starts as true. The pending callback table is one static field shared by all
 * nodes, read and replaced through class-level synchronized accessors, and it is null until set.
 */
package icons;

import java.util.Hashtable;

/**
 * A sprint among the changes of a teamwork update: the sprint element and the id of the use case
 * diagram it is planned on. Callbacks that wait for activations still to be loaded during an
 * update are kept in one shared table (by activation id) until they run.
 */
public class SprintNode implements ModelNode {
	private static Hashtable pendingCallbacks;

	private final ModelElement2 element;

	private String diagramId;

	private boolean nodeActive = true;

	public SprintNode(ModelElement2 element, String diagramId) {
		this.element = element;
		this.diagramId = diagramId;
	}

	public static synchronized Hashtable getPendingCallbacks() {
		return pendingCallbacks;
	}

	public static synchronized void setPendingCallbacks(Hashtable callbacks) {
		pendingCallbacks = callbacks;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public String getModelType() {
		// Without an element, the node still reports the type "Sprint".
		return element != null ? element.getModelType() : "Sprint";
	}

	public boolean isNodeActive() {
		return nodeActive;
	}

	public void setNodeActive(boolean nodeActive) {
		this.nodeActive = nodeActive;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}
}
