/*
 * Reads the numbering switches once from the template XML element and then hands out hierarchical
 * numbers. assignNumbers writes each node's dotted path and depth into the ConditionContext, where
 * child nodes later look up their parent's path. assignDiagramNumbers keeps flat per-diagram
 * numbers in its own map. Nodes must be numbered after their parent, because the prefix is read
 * from the context.
 */
package icons;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The numbering of the items of a report template sequence, read from the template element:
 * "numbering" turns it on, "numberingAttribute" names a model property that holds the item's
 * own number (otherwise items are numbered 1, 2, 3...). Numbers continue the number of the
 * parent item ("1.2.").
 */
public class CommonAttributeHandler {
	private final boolean enabled;
	private String attributeName;
	/**
	 * Keyed by object identity, not equals, so two diagrams that compare equal still get separate
	 * numbers.
	 */
	private final Map<DiagramElement3, String> diagramNumbers = new IdentityHashMap<DiagramElement3, String>();

	public CommonAttributeHandler(XmlElement e) {
		// Numbering is on unless the element turns it off; with no numberingAttribute, nodes are
		// numbered by position.
		enabled = e.getBoolean("numbering", true);
		attributeName = e.attribute("numberingAttribute", (String) null);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean hasAttributeName() {
		return attributeName != null;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	/**
	 * Records the number and depth of each node in the context. The prefix is the number of the
	 * nodes' parent, else of the sequence's scope element.
	 */
	public void assignNumbers(ExecutionNode[] nodes, ConditionContext context, RenderInvoker invoker) {
		if (!enabled || nodes == null) {
			return;
		}
		for (int i = 0; i < nodes.length; i++) {
			ExecutionNode node = nodes[i];
			// A top-level node has no parent, so it is numbered under the invoker's scope element;
			// with neither a parent nor an invoker it has no anchor and starts at the top.
			Object parent = node.parent != null ? node.parent : (invoker == null ? null : invoker.getScopeElement());
			String prefix = parent == null ? null : context.getIndex(parent);
			// The depth is one below the anchor's level, and 0 when the anchor has no number in
			// the context.
			int level = prefix == null ? 0 : context.getLevel(parent) + 1;
			String own = null;
			if (attributeName != null && node.metaModelElement != null
					&& node.metaModelElement.getModelPropertyByName(attributeName) != null) {
				own = node.metaModelElement.getModelPropertyAsString(attributeName);
			}
			// Falls back to the position among siblings when no attribute name is set, the element
			// lacks the property, or the property is empty. For example, with prefix 1.2. the
			// third node gets 1.2.3.
			if (own == null || own.length() == 0) {
				own = String.valueOf(i + 1);
			}
			context.setPath(node, (prefix == null ? "" : prefix) + own + ".", level);
		}
	}

	/** Numbers the diagrams 1, 2, 3... in order. */
	public void assignDiagramNumbers(DiagramElement3[] diagrams) {
		if (!enabled || diagrams == null) {
			return;
		}
		for (int i = 0; i < diagrams.length; i++) {
			diagramNumbers.put(diagrams[i], (i + 1) + ".");
		}
	}

	/** The number given to the diagram, or null. */
	public String getDiagramNumber(DiagramElement3 diagram) {
		return diagramNumbers.get(diagram);
	}
}
