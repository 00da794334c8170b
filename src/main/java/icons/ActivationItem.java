/*
 * One activation whose nested activations live in a container that is created with it and never
 * replaced.
 */
package icons;

/**
 * One activation on an endpoint; activations nest in it.
 */
public class ActivationItem extends ModelElement {
	private final ActivationContainer childActivations = new ActivationContainer();

	public ActivationContainer getChildActivations() {
		return childActivations;
	}
}
