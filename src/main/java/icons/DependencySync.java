package icons;

/**
 * One side of an activation endpoint's dependencies, as a change brings them in step.
 */
public interface DependencySync {

	/** The dependencies that have the endpoint at this side. */
	Relationship[] getDependencies(ActivationEndpoint endpoint);

	/** Puts the endpoint at this side of the dependency. */
	void addDependency(Relationship dependency, ActivationEndpoint endpoint);

	/** Takes the endpoint from this side of the dependency. */
	void removeDependency(Relationship dependency, ActivationEndpoint endpoint);
}
