/*
 * Holds the callbacks waiting on this endpoint's activations as a plain array. The getter returns
 * the stored array itself, not a copy, so a caller that changes its elements changes the
 * endpoint's callbacks.
 */
package icons;

/**
 * A model element that messages and relationships end at and that holds activations (a lifeline
 * of an interaction, or a set of activations of a chart). Callbacks that wait for one of its
 * activations to be loaded are kept with it until they run.
 */
public class ActivationEndpoint extends ModelElement {
	private Runnable[] pendingCallbacks;

	/** The callbacks waiting for activations of this endpoint, or null when none wait. */
	public Runnable[] getPendingCallbacks() {
		return pendingCallbacks;
	}

	public void setPendingCallbacks(Runnable[] pendingCallbacks) {
		this.pendingCallbacks = pendingCallbacks;
	}
}
