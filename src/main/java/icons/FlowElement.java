package icons;

/**
 * A flow of a process model (e.g. a sequence flow): it runs from one element to another.
 */
public interface FlowElement extends ModelElement2 {

	/** The element the flow comes from, or null. */
	ModelElement2 getFrom();

	/** The element the flow goes to, or null. */
	ModelElement2 getTo();
}
