package icons;

/**
 * What a property condition reads a property of: a model element, or a shape (the owner) whose
 * properties come before those of its model element. The source is what the condition was given.
 */
public class PropertyTarget {

	public final Object source;
	public final ModelElement2 element;
	public final ComponentState owner;
	private final boolean childOfPropertyOwner;

	public PropertyTarget(Object source, ModelElement2 element, ComponentState owner, boolean childOfPropertyOwner) {
		this.source = source;
		this.element = element;
		this.owner = owner;
		this.childOfPropertyOwner = childOfPropertyOwner;
	}

	/** The target of a source: a model element, its reference, a shape, a listed element or a step. */
	public static PropertyTarget of(Object source) {
		if (source instanceof ElementWrapper) {
			ElementWrapper wrapper = (ElementWrapper) source;
			ModelElement2 element = wrapper.getModelElement();
			ElementWrapper parent = wrapper.getParent();
			boolean child = element != null && parent != null && parent.getModelElement() != null
					&& element.getParent() == parent.getModelElement();
			return new PropertyTarget(source, element, wrapper.getPresentation(), child);
		}
		if (source instanceof ComponentState) {
			ComponentState shape = (ComponentState) source;
			return new PropertyTarget(source, shape.getModelElement(), shape, false);
		}
		if (source instanceof ExecutionNode) {
			ExecutionNode node = (ExecutionNode) source;
			boolean child = node.parent != null && node.parent.metaModelElement != null && node.metaModelElement != null
					&& node.metaModelElement.getParent() == node.parent.metaModelElement;
			return new PropertyTarget(source, node.metaModelElement, null, child);
		}
		Object element = Condition2.unwrap(source);
		return new PropertyTarget(source, element instanceof ModelElement2 ? (ModelElement2) element : null, null, false);
	}

	/** Whether the element is a child of the element listed above it. */
	public boolean isChildOfPropertyOwner() {
		return childOfPropertyOwner;
	}
}
