/*
 * Reads the filter attributes of a template element once at construction, then answers for each
 * execution node or diagram whether its type is excluded. Both checks are exact matches against
 * the trimmed type names.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * The filter of a report template sequence, read from the template element: items whose model
 * type is in "excludeTypes" (comma-separated) are left out; "expectContent" (default true) says
 * whether the contents of a non-list sequence render when items remain or when none does.
 */
public class ChildElementHandler {
	/** Whether the contents render when the filtered sequence has items (else when it is empty). */
	final boolean expectContent;
	private final Set<String> excludedTypes = new HashSet<String>();

	public ChildElementHandler(XmlElement e) {
		expectContent = e.getBoolean("expectContent", true);
		String types = e.attribute("excludeTypes", (String) null);
		if (types != null) {
			// Example: "Class, ,Note " yields Class and Note; blank entries from doubled or
			// trailing commas are dropped.
			for (String type : types.split(",")) {
				if (type.trim().length() > 0) {
					excludedTypes.add(type.trim());
				}
			}
		}
	}

	public boolean isExpectContent() {
		return expectContent;
	}

	/** Whether the filter leaves anything out. */
	public boolean isFilterEnabled() {
		return !excludedTypes.isEmpty();
	}

	/** Whether the node's element is of an excluded type. */
	public boolean excludes(ExecutionNode node, ConditionContext context) {
		// A node without a meta model element is never excluded.
		return node.metaModelElement != null && excludedTypes.contains(node.metaModelElement.getModelType());
	}

	/** Whether the diagram is of an excluded type. */
	public boolean excludesDiagramElement(DiagramElement3 diagram, ConditionContext context) {
		// Compares the diagram type, not a model type, against the same excluded set.
		return excludedTypes.contains(diagram.getDiagramType());
	}
}
