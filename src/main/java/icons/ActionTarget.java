/*
 * A single action, taking no arguments and returning no result, that a button or command runs.
 */
package icons;

/**
 * What a button or command runs (see ActionAdapter).
 */
interface ActionTarget {

	void perform();
}
