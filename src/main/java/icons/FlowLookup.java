/*
 * Decides from an element's model type whether to list its incoming or its outgoing relationships,
 * then groups them by the element at the far end. The LinkedHashMap keeps groups in the order of
 * their first relationship, and each group keeps array order.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The flows a report lists for an element: a sub-level in-flow lists the flows coming into it,
 * a sub-level out-flow those going out of it, grouped by the element at the other side.
 */
public final class FlowLookup {

	private FlowLookup() {
	}

	/** Which flows elements of the type list. */
	public static FlowKind kindOf(String modelType) {
		if ("SubLevelInFlow".equals(modelType)) {
			return FlowKind.IN_FLOW;
		}
		if ("SubLevelOutFlow".equals(modelType)) {
			return FlowKind.OUT_FLOW;
		}
		return FlowKind.NONE;
	}

	/**
	 * The flows of the element, one entry per element at the other side with the relationships
	 * that connect it, in the order they are found; empty for an element of no flow kind.
	 */
	public static FlowEntry[] flowsOf(ModelElement2 element) {
		FlowKind kind = kindOf(element.getModelType());
		// Only a ConnectionElement has relationship arrays to read, so anything else yields an
		// empty result.
		if (kind == FlowKind.NONE || !(element instanceof ConnectionElement)) {
			return new FlowEntry[0];
		}
		boolean in = kind == FlowKind.IN_FLOW;
		ConnectionElement connected = (ConnectionElement) element;
		// In-flows read the relationships ending at the element and take their from-side.
		// Out-flows read the relationships starting at it and take their to-side.
		Relationship[] relationships = in ? connected.toToRelationshipArray() : connected.toFromRelationshipArray();
		Map<ModelElement2, List<Relationship>> byElement = new LinkedHashMap<ModelElement2, List<Relationship>>();
		for (Relationship relationship : relationships) {
			ModelElement2 other = in ? relationship.getFromModelElement() : relationship.getToModelElement();
			// Relationships with no element on the far side are dropped.
			if (other == null) {
				continue;
			}
			// For example, out-flows r1 to A, r2 to B and r3 to A give the entry A [r1, r3], then
			// the entry B [r2].
			List<Relationship> list = byElement.get(other);
			if (list == null) {
				list = new ArrayList<Relationship>();
				byElement.put(other, list);
			}
			list.add(relationship);
		}
		List<FlowEntry> entries = new ArrayList<FlowEntry>();
		for (Map.Entry<ModelElement2, List<Relationship>> entry : byElement.entrySet()) {
			List<Relationship> list = entry.getValue();
			entries.add(new FlowEntry(entry.getKey(), list.toArray(new Relationship[list.size()])));
		}
		return entries.toArray(new FlowEntry[entries.size()]);
	}
}
