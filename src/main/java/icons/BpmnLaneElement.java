package icons;

/**
 * A lane read from a drawing: knows the pool (an enclosing element of model type "BPPool") it
 * was drawn in, if any.
 */
public class BpmnLaneElement extends ModelElement {

	public BpmnLaneElement(ElementType type) {
		super(type);
	}

	/** The nearest enclosing pool, or null when the lane stands on its own. */
	public ModelElement getParentPool() {
		for (ModelElement owner = getParent(); owner != null; owner = owner.getParent()) {
			if ("BPPool".equals(owner.getModelType())) {
				return owner;
			}
		}
		return null;
	}
}
