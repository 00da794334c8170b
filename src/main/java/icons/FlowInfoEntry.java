/*
 * Pairs a flow object with its relationships for a sub-level flow info view, storing the array as
 * given.
 */
package icons;

/**
 * One flow object shown in a sub-level flow info view, with the relationships (flows) that lead
 * in or out of it.
 */
public class FlowInfoEntry {
	private final FlowObject flowObject;
	private final Relationship[] relationships;

	public FlowInfoEntry(FlowObject flowObject, Relationship[] relationships) {
		this.flowObject = flowObject;
		this.relationships = relationships;
	}

	public FlowObject getFlowObject() {
		return flowObject;
	}

	/** The relationships of the flow object; may be empty, never null. */
	public Relationship[] getRelationships() {
		// A null array is turned into a fresh empty array on each call and is not stored.
		return relationships != null ? relationships : new Relationship[0];
	}
}
