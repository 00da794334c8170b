/*
 * Holds a chart endpoint's initial and final activation sets in two lists that are created with it
 * and never replaced.
 */
package icons;

/**
 * An activation endpoint drawn as a chart: its initial and its final activation sets.
 */
public class ActivationSet extends ActivationEndpoint {
	private final ActivationSetList initialActivations = new ActivationSetList();
	private final ActivationSetList finalActivations = new ActivationSetList();

	public ActivationSetList getInitialActivations() {
		return initialActivations;
	}

	public ActivationSetList getFinalActivations() {
		return finalActivations;
	}
}
