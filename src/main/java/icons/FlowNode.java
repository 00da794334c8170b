/*
 * Graph vertex pairing a step with a node type name; edges() yields its outgoing edges in the
 * order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class FlowNode {
	public final ControlItem element;
	
	final String type;
	private Collection edgeList = new ArrayList();
	
	public FlowNode(ControlItem element, String type) {
		this.element = element;
		this.type = type;
	}
	
	public void addEdge(FlowEdge edge) {
		this.edgeList.add(edge);
	}
	
	public Iterator edges() {
		return this.edgeList.iterator();
	}
}
