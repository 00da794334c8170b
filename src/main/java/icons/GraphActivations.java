/*
 * Adapts an ActivationHost to ActivationCallbacks. getActivations builds a new container on each
 * call, with the start activations before the end ones, and the runnable accessors read and write
 * the host's pending callbacks.
 */
package icons;

import java.util.Iterator;

/**
 * The activations and waiting callbacks of a lifeline: its start activations, then its end
 * activations.
 */
public class GraphActivations implements ActivationCallbacks {
	final ElementUpdateChange change;
	private final ActivationHost host;

	GraphActivations(ElementUpdateChange change, ActivationHost host) {
		this.change = change;
		this.host = host;
	}

	public ActivationContainer getActivations() {
		ActivationContainer all = new ActivationContainer();
		for (Iterator it = host.getStartActivations().iterator(); it.hasNext();) {
			// Each element is cast to ModelElement2, so the host's lists must hold only those.
			all.addMetaModelElement((ModelElement2) it.next());
		}
		for (Iterator it = host.getEndActivations().iterator(); it.hasNext();) {
			all.addMetaModelElement((ModelElement2) it.next());
		}
		return all;
	}

	public Runnable[] getRunnables() {
		return host.getPendingCallbacks();
	}

	public void setRunnables(Runnable[] runnables) {
		host.setPendingCallbacks(runnables);
	}
}
