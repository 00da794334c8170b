/*
 * Only the name is required; DeployDialog lists targets by it.
 */
package icons;

/** A place (application server) that EJB components can be deployed to. */
public interface DeploymentTarget {
	String getName();
}
