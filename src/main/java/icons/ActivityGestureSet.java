/*
 * Names the Activity Diagram's gesture set, its diagram type and the element kinds it lists.
 */
package icons;

/** The mouse gestures of the Activity Diagram. */
public class ActivityGestureSet extends DiagramGestureSet {
	public ActivityGestureSet() {
		super("Activity Diagram", "ActivityDiagram", "Action", "Initial Node", "Activity Final Node", "Decision Node", "Fork Node", "Swimlane");
	}
}
