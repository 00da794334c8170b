/*
 * Shape of a BPMN data output, with the same state handling as a data object shape.
 */
package icons;

/**
 * The shape of a BPMN data output. Like a data object shape, it may show its data in one of its
 * states.
 */
public class BpStateNode extends BpDataObjectElement {

	public BpStateNode() {
		super("BPDataOutput");
	}
}
