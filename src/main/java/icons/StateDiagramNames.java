/*
 * String constants naming state-diagram stereotypes, the source and target roles, and the
 * redefined-transition label.
 */
package icons;

/**
 * This interface stores names of constants.
 */
public interface StateDiagramNames {
	String stateStereotype = "State2";
	String doStereotype = "Do";
	String submachineStateStereotype = "SubmachineState2";
	String transitionStereotype = "Transition2";
	String sourceRole = "Source";
	String targetRole = "Target";
	String redefinedTransitionName = "Redefined transition";
}
