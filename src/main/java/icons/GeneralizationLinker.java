/*
 * Single-method callback that links a relationship side to an activation endpoint.
 */
package icons;

/**
 * Links one side of a relationship to the endpoint a change names (null unlinks it).
 */
public interface GeneralizationLinker {

	void link(Relationship relationship, ActivationEndpoint endpoint);
}
