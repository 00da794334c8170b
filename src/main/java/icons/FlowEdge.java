/*
 * Directed edge: attachTo registers it on its source node, and setTarget names the node it leads
 * to.
 */
package icons;

class FlowEdge {
	private FlowNode target;
	
	public void attachTo(FlowNode node) {
		node.addEdge(this);
	}
	
	public void setTarget(FlowNode node) {
		this.target = node;
	}
	
	public FlowNode getTarget() {
		return target;
	}
}
