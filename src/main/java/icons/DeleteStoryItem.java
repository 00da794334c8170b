package icons;

/**
 * A teamwork change that deletes an element (such as a user story) from the project: applying it
 * takes the element out of the repository, undoing it puts the same element back.
 */
public class DeleteStoryItem extends ContainerNode {
	private ModelElement deleted;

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
		super.undo(ctx);
	}
}
