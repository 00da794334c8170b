/*
 * Hands DiagramGestureSet the diagram's names and the node kinds, from State to Join, that its
 * gestures cover.
 */
package icons;

/** The mouse gestures of the State Machine Diagram. */
public class StateGestureSet extends DiagramGestureSet {
	public StateGestureSet() {
		super("State Machine Diagram", "StateDiagram", "State", "Initial Pseudo State", "Final State", "Choice", "Fork", "Join");
	}
}
