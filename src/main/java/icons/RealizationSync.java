package icons;

/**
 * One side (from or to) of an activation endpoint's realizations, as a change brings them in step.
 */
public interface RealizationSync {

	/** The realizations that have the endpoint at this side. */
	Realization[] getRealizations(ActivationEndpoint endpoint);

	/** Puts the endpoint at this side of the realization. */
	void addRealization(Realization realization, ActivationEndpoint endpoint);

	/** Takes the endpoint from this side of the realization. */
	void removeRealization(Realization realization, ActivationEndpoint endpoint);
}
