/*
 * Undo edit that swaps the kept snapshot with the set's current figures, so repeated undo calls
 * alternate between the two states.
 */
package icons;

/**
 * Undo step for a set of child figures (see {@link ChildFigureSet}): keeps the figures the set had
 * when the edit was made; undo (and redo) swaps them with the present ones.
 */
public class ChildFiguresEdit extends UndoEdit {

	private final ChildFigureSet figures;

	private ComponentState[] kept;

	public ChildFiguresEdit(ChildFigureSet figures) {
		this.figures = figures;
		this.kept = figures.toArray();
	}

	public void undo() {
		ComponentState[] present = figures.toArray();
		figures.replaceWith(kept);
		kept = present;
	}
}
