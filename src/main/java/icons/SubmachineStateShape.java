/*
 * Adds nothing to StateShape except the type name SubmachineState.
 */
package icons;

/**
 * The submachine state shape: a state standing for a state machine of its own (type "SubmachineState").
 */
public class SubmachineStateShape extends StateShape {
	public SubmachineStateShape() {
		super("SubmachineState");
	}
}
