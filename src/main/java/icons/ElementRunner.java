/*
 * A callback run once for each element read from an input, given the existing model element or
 * null.
 */
package icons;

/**
 * Runs the step for one element read with an input against the model element that already stands
 * for it (null when the repository has none yet).
 */
public interface ElementRunner {
	void run(InputEvent2 input, ModelElement4 element, ModelElement2 existing, ChangeEvent2 change);
}
