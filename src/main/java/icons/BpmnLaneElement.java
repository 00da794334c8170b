package icons;

/**
 * A lane read from a drawing, which may already lie inside a pool there (see BpmnLaneMapping: a
 * lane outside any pool gets a pool made around it).
 */
public interface BpmnLaneElement {

	/** The pool the lane lies in, or null when it lies in none. */
	ModelElement getParentPool();
}
