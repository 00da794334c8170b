/*
 * Holds public string constants for element type names, shared so that code comparing model types
 * uses one spelling. Only static fields are declared, so the class has no behaviour and its
 * instances hold no state.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public class BpmnElementTypes
{
	public static final String TASK = "BPTask";
	public static final String SUB_PROCESS = "BPSubProcess";
	public static final String INTERMEDIATE_EVENT = "BPIntermediateEvent";
	public static final String START_EVENT = "BPStartEvent";
	public static final String END_EVENT = "BPEndEvent";
	public static final String GATEWAY = "BPGateway";
	public static final String SEQUENCE_FLOW = "BPSequenceFlow";
	public static final String POOL = "BPPool";
	public static final String LANE = "BPLane";
	public static final String MESSAGE_FLOW = "BPMessageFlow";
	public static final String GROUP = "BPGroup";
	public static final String TEXT_ANNOTATION = "BPTextAnnotation";
	public static final String DATA_OBJECT = "BPDataObject";
	public static final String ASSOCIATION = "BPAssociation";
	/**
	 * Unlike the other constants, STATE has no "BP" prefix.
	 */
	public static final String STATE = "State";
}
