package icons;

/**
 * A step of a procedure being reported, with the node it was reached from. The view the walk
 * started from is passed down to every node under it.
 */
public class ExecutionNode {

	/** The procedure or step. */
	public final ModelElement2 metaModelElement;
	/** The view the walk started from, or null. */
	public final ComponentState source;
	public final ExecutionNode parent;

	public ExecutionNode(ModelElement2 metaModelElement, ExecutionNode parent) {
		this.metaModelElement = metaModelElement;
		this.parent = parent;
		this.source = parent == null ? null : parent.source;
	}

	/** The first node of a walk started from the view (a shape, or null). */
	public ExecutionNode(ModelElement2 metaModelElement, ComponentState source) {
		this.metaModelElement = metaModelElement;
		this.parent = null;
		this.source = source;
	}
}
