/*
 * At construction it records each view's flip edit and the view's index among the diagram's
 * top-level children, then replays them. remove runs the flips from last to first for views still
 * present. restore runs them from first to last for removed views and moves each view back down to
 * its recorded index. undo and redo pick remove or restore by whether the step recorded an
 * addition, after the base class has checked that the call is allowed.
 */
package icons;

import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The undoable step of views added to or removed from a diagram in its editor (paste, delete,
 * cut), as one step of the editor's undo history: each view is flipped by its
 * {@link ViewCreateEdit}, and a top-level view put back takes its place in the drawing order
 * again. Undoing a removal puts the views back, undoing an addition takes them off again.
 */
class ViewsEdit extends AbstractUndoableEdit {
	private final DiagramEditor editor;
	private final String name;
	private final ComponentState[] views;
	private final ViewCreateEdit[] flips;
	private final int[] places;
	private final boolean added;

	/**
	 * The step of the views, just added (added) or about to be removed; their owners and places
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
		this.flips = new ViewCreateEdit[this.views.length];
		this.places = new int[this.views.length];
		for (int i = 0; i < this.views.length; i++) {
			flips[i] = new ViewCreateEdit(this.views[i], added);
			// Gives -1 for a view that is not top-level; restore never moves such a view.
			places[i] = top.indexOf(this.views[i]);
		}
	}

	public String getPresentationName() {
		return name;
	}

	/** Removes the views from the diagram (the removal itself, or the redo of one). */
	void remove() {
		for (int i = views.length - 1; i >= 0; i--) {
			// Views already removed are skipped, so running remove twice does not flip any view
			// back in.
			if (!views[i].isRemoved()) {
				flips[i].undo();
			}
		}
		editor.refresh();
	}

	/** Puts the views back, in the order they were taken. */
	void restore() {
		DiagramElement3 diagram = editor.getDiagram();
		for (int i = 0; i < views.length; i++) {
			if (views[i].isRemoved()) {
				flips[i].undo();
			}
			int now = java.util.Arrays.asList(diagram.getChildren()).indexOf(views[i]);
			// Only a view now drawn later than its recorded place is moved, by the negative
			// difference. For example, a view recorded at 2 and now at 5 is moved by -3.
			if (places[i] >= 0 && now > places[i]) {
				diagram.moveShape(views[i], places[i] - now);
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
