package icons;

/**
 * A node that stands for one model element: a change in the change tree of a teamwork commit or
 * update ({@link ContainerNode}), an end of a relation checked against association rules, or a
 * member node of a class outline. It gives the element, its model type, and whether it takes part
 * (a change switched off in a conflict does not).
 */
public interface ModelNode {
	/** The element the node stands for, or null when it is not resolved. */
	ModelElement2 getElement();

	/** The model type of the element, e.g. "Class" or "UseCase". */
	String getModelType();

	/** Whether the node takes part in what is being done with the nodes. */
	boolean isNodeActive();

	/** Writes the node into the model as part of its parent change's write (a change does; others write nothing). */
	default void writeTo(ChangeContext context) throws Exception {
	}

	/** Whether the node alters anything (a change that was edited does; others don't). */
	default boolean isModified() {
		return false;
	}
}
