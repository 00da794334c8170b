/*
 * A change node that unregisters its target element from the model repository on apply and
 * registers the same object again on undo. The deleted field links the two: apply sets it only
 * when the node is active and an element was resolved, and undo clears it. An undo without a
 * successful apply, or a second undo, therefore changes nothing. resolveChild is a static id
 * lookup through an element tree.
 */
package icons;

/**
 * A teamwork change that deletes an element (such as a user story) from the project: applying it
 * takes the element out of the repository, undoing it puts the same element back.
 */
public class DeleteStoryItem extends ContainerNode {
	private ModelElement deleted;

	/**
	 * The element of the id: the owner itself when it has the id, else its child of the id (with
	 * deep, its descendant at any level); null when there is none.
	 */
	public static ModelElement resolveChild(ModelElement owner, String id, boolean deep) {
		if (owner == null || id == null) {
			return null;
		}
		if (id.equals(owner.getId())) {
			return owner;
		}
		ModelElement child = owner.getChildById(id);
		// Without deep, the direct child lookup is final even when it found nothing.
		if (child != null || !deep) {
			return child;
		}
		// Depth-first: each child's whole subtree is searched before the next child, and the first
		// match wins.
		for (ModelElement each : owner.toChildrenArray()) {
			ModelElement found = resolveChild(each, id, true);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The name of the deleted element, as shown in the list of changes. */
	public String getItemName() {
		return getModelName();
	}

	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		super.apply(ctx);
		ModelElement target = isNodeActive() ? resolveElement(ctx) : null;
		if (target != null) {
			ctx.getModelRepository().unregister(target);
			deleted = target;
			log("Deleted " + getModelName());
		}
	}

	@Override
	protected void undo(ChangeContext ctx) throws Exception {
		if (deleted != null) {
			ctx.getModelRepository().register(deleted);
			deleted = null;
		}
		// The repository is restored before the superclass undo, the reverse of the order in
		// apply.
		super.undo(ctx);
	}
}
