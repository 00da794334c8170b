/*
 * Wraps the type name that createNode stores on each new FlowNode.
 */
package icons;

class NodeKind {
	public final String typeName;
	
	public NodeKind(String typeName) {
		this.typeName = typeName;
	}
}
