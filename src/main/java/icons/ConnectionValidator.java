package icons;

/**
 * A rule a connection between two views must pass; the message says why one is refused.
 */
public interface ConnectionValidator {
	/** Whether the connector may run from the one view to the other. */
	boolean isValid(AssociationConnection connector, ComponentState from, ComponentState to);

	/** The message shown when a connection is refused. */
	String getMessage();
}
