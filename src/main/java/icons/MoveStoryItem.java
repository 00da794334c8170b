/*
 * A change node that, when applied while active, moves its resolved element under the element with
 * the target id. It remembers the moved element and its old parent, so undo reverses exactly that
 * move.
 */
package icons;

/**
 * A teamwork change that moves an element (such as a user story) under another parent: applying it
 * moves the element under the target, undoing it puts it back under its former parent.
 */
public class MoveStoryItem extends ContainerNode {
	private String targetId;
	private String targetName;
	private ModelElement moved;
	private ModelElement formerParent;

	/** The name of the moved element, as shown in the list of changes. */
	public String getItemName() {
		return getModelName();
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	/** The name of the new parent as shown; its id when no name was given. */
	public String getTargetName() {
		return targetName != null ? targetName : targetId;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		super.apply(ctx);
		// An inactive node resolves nothing, so apply then does only the base step.
		ModelElement target = isNodeActive() ? resolveElement(ctx) : null;
		ModelElement parent = target == null || targetId == null ? null : ctx.getModelRepository().findElementById(targetId);
		// Nothing is recorded when the target id is unknown or the element is already under it, so
		// undo then does only the base undo.
		if (parent != null && parent != target.getParent()) {
			formerParent = target.getParent();
			parent.addChild(target);
			moved = target;
			log("Moved " + getItemName() + " to " + getTargetName());
		}
	}

	@Override
	protected void undo(ChangeContext ctx) throws Exception {
		if (moved != null) {
			if (formerParent != null) {
				formerParent.addChild(moved);
			} else if (moved.getParent() != null) {
				moved.getParent().removeChild(moved);
			}
			// Clearing the fields makes a second undo do nothing here.
			moved = null;
			formerParent = null;
		}
		// Runs after this node's own reversal, the reverse of apply, which runs the base step
		// first.
		super.undo(ctx);
	}
}
