/*
 * Only passes fixed strings to DiagramGestureSet; it lists "State" where the activity set has
 * "Action State", and has no "Swimlane".
 */
package icons;

/** The mouse gestures of the State Diagram (UML 1.x). */
public class Uml1StateGestureSet extends DiagramGestureSet {
	public Uml1StateGestureSet() {
		super("State Diagram (UML 1.x)", "StateDiagram", "State", "Initial State", "Final State", "Decision", "Synchronization Bar");
	}
}
