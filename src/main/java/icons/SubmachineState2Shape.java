/*
 * Adds no behaviour of its own; it only hands the type name to State2Shape.
 */
package icons;

/**
 * The submachine state shape (type "SubmachineState2"): a state that stands for a state machine
 * of its own.
 */
public class SubmachineState2Shape extends State2Shape {
	public SubmachineState2Shape() {
		super("SubmachineState2");
	}
}
