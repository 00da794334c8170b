/*
 * Pairs an endpoint's activation list with the callbacks waiting on it; the callbacks can be
 * replaced as a whole array.
 */
package icons;

/**
 * The activations of an endpoint whose "activations" list a change wrote, and the callbacks that
 * wait on that endpoint for activations to be loaded.
 */
public interface ActivationCallbacks {

	ActivationContainer getActivations();

	Runnable[] getRunnables();

	void setRunnables(Runnable[] runnables);
}
