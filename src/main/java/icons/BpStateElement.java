/*
 * Shape of a BPMN data input, with the same state handling as a data object shape.
 */
package icons;

/**
 * The shape of a BPMN data input. Like a data object shape, it may show its data in one of its
 * states.
 */
public class BpStateElement extends BpDataObjectElement {

	public BpStateElement() {
		super("BPDataInput");
	}
}
