/*
 * Three flags start true, and the shape's lock and its canvas narrow each of them. canResize also
 * asks the node spec when the target is a NamedLeaf.
 */
package icons;

/**
 * Decides which edits the user may make to a node shape on its canvas: moving, resizing and
 * deleting. A locked shape, or one on a canvas that can't be edited, takes none; resizing also
 * follows the node spec. Contributors (see {@link PolicyContributor}) may forbid more.
 */
public class ShapeEditPolicy {
	private final NodeView target;
	private boolean movable = true;
	private boolean resizable = true;
	private boolean deletable = true;

	public ShapeEditPolicy(NodeView target) {
		this.target = target;
	}

	/** The shape the policy is for. */
	public NodeView getTarget() {
		return target;
	}

	private boolean isEditable() {
		Canvas canvas = target.getCanvas();
		// A target that is on no canvas counts as editable, so only its lock decides.
		return !target.isLocked() && (canvas == null || canvas.isEditable());
	}

	public boolean canMove() {
		return movable && isEditable();
	}

	public boolean canResize() {
		if (!resizable || !isEditable()) {
			return false;
		}
		NodeSpec spec = target instanceof NamedLeaf ? ((NamedLeaf) target).getNodeSpec() : null;
		// A target that is not a NamedLeaf, or has no spec, resizes whenever the flag and
		// editability allow. For example, an unlocked NamedLeaf whose spec is not resizable gives
		// false.
		return spec == null || spec.isResizable();
	}

	public boolean canDelete() {
		return deletable && isEditable();
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setResizable(boolean resizable) {
		this.resizable = resizable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
}
