/*
 * Constant type names for the classes that implement this interface, such as ActivityPartition,
 * which passes ACTIVITY_PARTITION to its superclass.
 */
package icons;

/**
 * The model types of activities and their parts, for the writers of those elements.
 */
public interface ActivityModelTypes {
	String ACTIVITY = "Activity";
	String ACTIVITY_ACTION = "ActivityAction";
	String ACTIVITY_PARTITION = "ActivityPartition";
	String INTERRUPTIBLE_ACTIVITY_REGION = "InterruptibleActivityRegion";
	String CONTROL_FLOW = "ControlFlow";
	String OBJECT_FLOW = "ActivityObjectFlow";
}
