/*
 * Keeps a lifeline's activations in two containers: one for activations that start on it and one
 * for those that end on it. Both are created with the host and never replaced, so callers add to
 * the returned containers.
 */
package icons;

/**
 * An activation endpoint drawn as a graph (a lifeline): its activations are those that start on it
 * and those that end on it.
 */
public class ActivationHost extends ActivationEndpoint {
	private final ActivationContainer startActivations = new ActivationContainer();
	private final ActivationContainer endActivations = new ActivationContainer();

	public ActivationContainer getStartActivations() {
		return startActivations;
	}

	public ActivationContainer getEndActivations() {
		return endActivations;
	}
}
