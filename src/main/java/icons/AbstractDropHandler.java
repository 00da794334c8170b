/*
 * Checks and carries out drops of dragged objects onto a model tree. canAddTo resolves the target
 * through unwrap and getParentElement, then tests each dragged item through the abstract hooks.
 * validate puts a project check in front of canAddTo. apply moves the elements: each is detached
 * from its old parent and added under the owner or to the project's repository. Subclasses supply
 * what the nodes of their tree stand for.
 */
package icons;

/**
 * Decides whether dragged objects may be dropped on a target of a model tree: model elements go
 * under an element whose type may hold them (and never under themselves or their own
 * descendants), top-level types under the repository, and diagram objects anywhere. Each tree
 * says through the hooks what its nodes stand for.
 */
public abstract class AbstractDropHandler {

	/** Whether all the objects may be added under the target; false when there are none. */
	public boolean canAddTo(Object target, Object[] objects) {
		if (objects == null || objects.length == 0) {
			return false;
		}
		// The target is resolved once, before the loop, and every item is checked against that
		// same parent.
		Object parent = getParentElement(unwrap(target));
		for (Object object : objects) {
			Object item = unwrap(object);
			if (item == null) {
				return false;
			}
			// Diagram objects pass without further checks, so a drag made only of diagram objects
			// is accepted whatever the target.
			if (isDiagramObject(item)) {
				continue;
			}
			if (!isModelObject(item) && !isModelElement(item)) {
				return false;
			}
			ModelElement2 child = toChild(item);
			if (child == null) {
				return false;
			}
			ModelDescriptor childType = ModelDescriptor.forType(child.getModelType());
			// Example: on the repository, a type whose descriptor isOwned is refused, and a type
			// with no descriptor (forType gives null) is accepted.
			if (isRepositoryObject(parent)) {
				// only types that need no owner stand at the top of the repository
				if (childType != null && childType.isOwned()) {
					return false;
				}
				continue;
			}
			// A model-object parent is converted with toModelElement, anything else with toModel.
			ModelElement2 owner = isModelObject(parent) ? toModelElement(parent) : toModel(parent);
			// Refusing the owner itself and any ancestor of the owner keeps an element from being
			// dropped into its own subtree; for example, dragging package A onto its sub-package B
			// fails because A isAncesterOf B.
			if (owner == null || owner == child || child.isAncesterOf(owner)) {
				return false;
			}
			ModelDescriptor ownerType = ModelDescriptor.forType(owner.getModelType());
			// An owner type without a descriptor accepts any child.
			if (ownerType != null && !ownerType.acceptsChild(child.getModelType())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the project may take the items under the owner (null: at the top of the model): the
	 * project is open for changes and the items may be added there.
	 */
	public boolean validate(Object context, Project project, Object[] items, ModelElement2 owner) {
		// A missing or read-only project refuses every drop before the items are looked at.
		if (project == null || project.isReadOnly()) {
			return false;
		}
		return canAddTo(owner, items);
	}

	/**
	 * Moves the items under the owner (null: to the top of the project's model), then repaints the
	 * view they were dropped on when it is a component.
	 */
	public void apply(ModelElement2 owner, Object[] items, Project project, Object view) {
		if (items == null) {
			return;
		}
		for (Object item : items) {
			ModelElement2 child = toChild(unwrap(item));
			// Items that resolve to nothing, or to the owner itself, are skipped, and the
			// remaining items are still moved.
			if (child == null || child == owner) {
				continue;
			}
			ModelElement2 old = child.getParent();
			// An element already under the owner is skipped, so it is not removed and added again.
			if (old == owner) {
				continue;
			}
			// The element leaves its old parent before it is added. When owner and project are
			// both null, it is removed from its old parent and added nowhere.
			if (old != null) {
				old.removeChild(child);
			}
			if (owner != null) {
				owner.addChild(child);
			} else if (project != null) {
				project.getModelRepository().addElement(child);
			}
		}
		// Only a Component view is repainted; any other view, or null, is left as it is.
		if (view instanceof java.awt.Component) {
			((java.awt.Component) view).repaint();
		}
	}

	/** Whether the object is a diagram object (a diagram or one of its shapes). */
	protected abstract boolean isDiagramObject(Object obj);

	/** Whether the object stands for the repository (the tree's root). */
	protected abstract boolean isRepositoryObject(Object obj);

	/** Whether the object is a model object of this tree. */
	protected abstract boolean isModelObject(Object obj);

	/** Whether the object is a model element. */
	protected abstract boolean isModelElement(Object obj);

	/** The object that takes children dropped on the given one. */
	protected abstract Object getParentElement(Object anObject);

	/** The model element a model object stands for. */
	protected abstract ModelElement2 toModelElement(Object anObject);

	/** The model element an object (of any kind) stands for. */
	protected abstract ModelElement2 toModel(Object anObject);

	/** The model element a dragged object brings. */
	protected abstract ModelElement2 toChild(Object anObject);

	/** The object a tree node holds (the node itself when it holds none). */
	protected abstract Object unwrap(Object anObject);

	/** Puts the child under the parent object. */
	protected abstract void attachChild(Object parent, ModelElement2 child);

	/** Puts the elements under the target, at the location (null: at the end). */
	protected abstract void addChildrenTo(Object target, Object location, ModelElement2[] some);
}
