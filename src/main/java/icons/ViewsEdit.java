package icons;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The undoable step of views added to or removed from a diagram in its editor (paste, delete,
 * cut): undoing a removal puts each view back where it was (a top-level view at its place in the
 * drawing order, a child view into its parent), undoing an addition takes the views off again.
 */
class ViewsEdit extends AbstractUndoableEdit {
	private final DiagramEditor editor;
	private final String name;
	private final ComponentState[] views;
	private final ComponentState[] parents;
	private final int[] places;
	private final boolean added;

	/**
	 * The step of the views, just added (added) or about to be removed; their parents and places
	 * are taken now, so it is made before a removal.
	 */
	ViewsEdit(DiagramEditor editor, String name, List<ComponentState> views, boolean added) {
		this.editor = editor;
		this.name = name;
		final List<ComponentState> top = java.util.Arrays.asList(editor.getDiagram().getChildren());
		this.views = views.toArray(new ComponentState[views.size()]);
		// in drawing order: a top-level view put back finds the views drawn before it in place
		java.util.Arrays.sort(this.views, java.util.Comparator.comparingInt(top::indexOf));
		this.added = added;
		this.parents = new ComponentState[this.views.length];
		this.places = new int[this.views.length];
		for (int i = 0; i < this.views.length; i++) {
			parents[i] = this.views[i].getParentComponent();
			places[i] = top.indexOf(this.views[i]);
		}
	}

	public String getPresentationName() {
		return name;
	}

	/** Removes the views from the diagram (the removal itself, or the redo of one). */
	void remove() {
		DiagramElement3 diagram = editor.getDiagram();
		for (int i = views.length - 1; i >= 0; i--) {
			diagram.removeShape(views[i]);
		}
		editor.refresh();
	}

	/** Puts the views back, in the order they were taken. */
	void restore() {
		DiagramElement3 diagram = editor.getDiagram();
		for (int i = 0; i < views.length; i++) {
			ComponentState view = views[i];
			if (parents[i] != null && places[i] < 0) {
				parents[i].addChild(view);
				view.setRemoved(false);
				diagram.markDirty();
			} else {
				diagram.addShape(view);
				int now = java.util.Arrays.asList(diagram.getChildren()).indexOf(view);
				if (places[i] >= 0 && now > places[i]) {
					diagram.moveShape(view, places[i] - now);
				}
			}
		}
		editor.refresh();
	}

	public void undo() {
		super.undo();
		if (added) {
			remove();
		} else {
			restore();
		}
	}

	public void redo() {
		super.redo();
		if (added) {
			restore();
		} else {
			remove();
		}
	}
}
