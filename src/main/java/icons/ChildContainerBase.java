/*
 * Keeps an ordered list of child figures without duplicates and, during a copy, creates new model
 * elements for those children in the target's repository. Only ClassFigure children carry a model
 * element here; other figures are skipped. Copies go through ModelCopier with the same context, so
 * the context's own records decide what counts as already copied.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds child figures and, when the container is copied, makes copies of their model elements
 * under the copied parent (in the copy's target). Elements registered in the copy context as
 * present in the target, and those copied already, are not copied again.
 */
public abstract class ChildContainerBase {
	private final List<ComponentState> children = new ArrayList<ComponentState>();

	public void addChild(ComponentState child) {
		if (child != null && !children.contains(child)) {
			children.add(child);
		}
	}

	/** The child figures, in order. */
	public Iterator childIterator() {
		// Iterates over a snapshot, so children added while iterating do not affect it.
		return new ArrayList<ComponentState>(children).iterator();
	}

	/**
	 * Copies the model elements of the child figures under the parent and returns the parent.
	 * The figure and diagram the copy goes to are given to subclasses; the base does not need them.
	 */
	protected ModelElement2 createChildren(CopyContext context, ModelElement2 parent, ComponentState state, DiagramElement3 element) {
		ModelRepository repository = context.getTarget() == null ? null : context.getTarget().getModelRepository();
		for (ComponentState child : children) {
			ModelElement2 original = child instanceof ClassFigure ? ((ClassFigure) child).getModelElement() : null;
			// Nothing is copied when the target has no repository; registered or already copied
			// originals are skipped, so one element is never copied twice into the target.
			if (original == null || repository == null || context.isRegistered(original) || context.getCopy(original) != null) {
				continue;
			}
			ModelElement2 copy = repository.createModelElement(original.getModelType());
			ModelCopier.getInstance().copy(original, copy, context);
			parent.addChild(copy);
		}
		return parent;
	}
}
