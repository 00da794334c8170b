/*
 * Undo entry that toggles a view between present and removed: undo checks isRemoved and does the
 * opposite, so repeated calls alternate. The owners are noted at construction and noted again just
 * before each removal, so a restore puts the view back where it last was.
 */
package icons;

/**
 * Undo of adding (created true) or removing (created false) a view of a diagram. Record it after
 * the view was added, or before it is removed. Each run flips the view: a present view is taken
 * out of its diagram, after its diagram and parent view were noted; a removed one is put back
 * there.
 */
public class ViewCreateEdit extends UndoEdit {
	private ComponentState view;
	private final boolean created;
	private DiagramElement3 diagram;
	private ComponentState parent;

	public ViewCreateEdit(ComponentState view, boolean created) {
		this.view = view;
		this.created = created;
		noteOwners();
	}

	private void noteOwners() {
		diagram = view.getDiagram();
		parent = view.getParentComponent();
	}

	@Override
	public void undo() {
		if (view == null) {
			return;
		}
		// A restore prefers the parent view: the view is added back as its child, cleared of the
		// removed mark and given back its diagram; with no parent it returns through
		// diagram.addShape.
		if (view.isRemoved()) {
			if (parent != null) {
				parent.addChild(view);
				view.setRemoved(false);
				if (diagram != null) {
					view.setDiagram(diagram);
					diagram.markDirty();
				}
			} else if (diagram != null) {
				diagram.addShape(view);
			}
		} else {
			noteOwners();
			// With a diagram, removeShape does the work; only a view without a diagram is detached
			// and flagged here.
			if (diagram != null) {
				diagram.removeShape(view);
			} else {
				if (parent != null) {
					parent.removeChild(view);
				}
				view.setRemoved(true);
			}
		}
	}

	@Override
	public String describe() {
		return Messages.getInstance().get(created ? "Add" : "Remove") + " " + view;
	}

	/**
	 * After release, undo returns at once.
	 */
	@Override
	public void release() {
		view = null;
		diagram = null;
		parent = null;
		super.release();
	}
}
