/*
 * Keeps a map from a container element to the children already gathered for it, so that repeated
 * passes add each reference once per container. The current container is shared state: isCollected
 * sets it and record files children under it. collect and collectChild therefore rely on
 * isCollected having run for the right node first. The context is only stored here.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the collectors that gather the references of elements into a diagram: a collected
 * reference is added to the diagram's references (once), and each is collected once for the
 * node it was collected for. A collector works in the search context it was last given.
 */
public abstract class BaseCollector {

	private Context context;

	/**
	 * Keyed by the node's element; a null node maps to the null key, which HashMap allows.
	 */
	private final Map<ModelElement2, List<ModelElement2>> collected = new HashMap<ModelElement2, List<ModelElement2>>();

	/**
	 * Set as a side effect of every isCollected call and read by record. Nothing resets it.
	 */
	private ModelElement2 current;

	public void setContext(Context context) {
		this.context = context;
	}

	/** Collects into the target, through the collector, each reference not yet collected for the node. */
	protected void collect(BaseCollector collector, ModelElement2[] references, DiagramElement3 target, ModelNode node) {
		for (ModelElement2 reference : references) {
			if (!isCollected(node, reference)) {
				// The other collector adds the reference to the target and records it in its own
				// map under its own current key. This collector then records it as well.
				collector.collectChild(reference, target);
				record(reference);
			}
		}
	}

	/** Whether the child was already collected for the node's element. */
	protected boolean isCollected(ModelNode container, ModelElement2 child) {
		// Example: isCollected(nodeA, x) sets current to nodeA's element, so a following record(x)
		// files x under that element.
		current = container == null ? null : container.getElement();
		List<ModelElement2> children = collected.get(current);
		return children != null && children.contains(child);
	}

	/** Adds the child to the target diagram's references (unless it holds it) and records it. */
	protected void collectChild(ModelElement2 child, DiagramElement3 target) {
		MetaModelElementCollection references = target.getReferences(true);
		// Checking first keeps the diagram's references free of duplicates when two containers
		// collect the same element.
		if (!references.containsMetaModelElement(child)) {
			references.addMetaModelElement(child);
		}
		record(child);
	}

	private void record(ModelElement2 child) {
		List<ModelElement2> children = collected.get(current);
		if (children == null) {
			children = new ArrayList<ModelElement2>();
			collected.put(current, children);
		}
		if (!children.contains(child)) {
			children.add(child);
		}
	}
}
