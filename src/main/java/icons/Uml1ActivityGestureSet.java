/*
 * Only passes fixed strings to DiagramGestureSet; unlike the state set, it includes "Swimlane".
 */
package icons;

/** The mouse gestures of the Activity Diagram (UML 1.x). */
public class Uml1ActivityGestureSet extends DiagramGestureSet {
	public Uml1ActivityGestureSet() {
		super("Activity Diagram (UML 1.x)", "ActivityDiagram", "Action State", "Initial State", "Final State", "Decision", "Synchronization Bar", "Swimlane");
	}
}
