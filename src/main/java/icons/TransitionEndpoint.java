/*
 * An immutable value pairing a node id with a flag that tells whether that node is the
 * transition's source (true) or its target (false).
 */
package icons;

/**
 * One end of a transition read from a file, as a validation rule sees it (see
 * {@link ValidationRule#applyStateIfMatch}): the id of the node at that end and whether it is the
 * transition's source or its target.
 */
public class TransitionEndpoint {
	private final String nodeId;
	private final boolean source;

	public TransitionEndpoint(String nodeId, boolean source) {
		this.nodeId = nodeId;
		this.source = source;
	}

	/** The id of the node at this end. */
	public String getNodeId() {
		return nodeId;
	}

	/** True for the source end, false for the target end. */
	public boolean isSource() {
		return source;
	}
}
