/*
 * Adapts an ActivationSet to ActivationCallbacks. Activations are read from the set, and pending
 * callbacks are read and written straight through to it.
 */
package icons;

import java.util.Iterator;

/**
 * The activations and waiting callbacks of a chart endpoint: the entries of its initial, then of
 * its final activation sets.
 */
public class ChartActivations implements ActivationCallbacks {
	final ElementUpdateChange change;
	private final ActivationSet set;

	ChartActivations(ElementUpdateChange change, ActivationSet set) {
		this.change = change;
		this.set = set;
	}

	public ActivationContainer getActivations() {
		// A fresh container is filled on every call, with initial entries first and final ones
		// after them.
		ActivationContainer all = new ActivationContainer();
		for (Iterator it = set.getInitialActivations().iterator(); it.hasNext();) {
			all.addMetaModelElement((ModelElement2) it.next());
		}
		for (Iterator it = set.getFinalActivations().iterator(); it.hasNext();) {
			all.addMetaModelElement((ModelElement2) it.next());
		}
		return all;
	}

	public Runnable[] getRunnables() {
		return set.getPendingCallbacks();
	}

	public void setRunnables(Runnable[] runnables) {
		set.setPendingCallbacks(runnables);
	}
}
