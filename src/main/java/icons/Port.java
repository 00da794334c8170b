/*
 * Read-only view of a port: its name and whether it is a behavior port.
 */
package icons;

/**
 * A port on the edge of a node: a named point of interaction that connectors attach to. A
 * behavior port passes its requests to the owner's behavior rather than to its parts.
 */
public interface Port {
	String getName();

	boolean isBehavior();
}
