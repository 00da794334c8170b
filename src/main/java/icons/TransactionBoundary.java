/*
 * An UndoEdit placed at each end of a view's transaction that forwards to its EventSequence. A
 * start boundary calls undone when it is undone, and an end boundary calls redone in prepareRedo.
 * Boundaries built with runsSequence false, or without a sequence, only mark the step. describe
 * gives the manager's name when it has one, and otherwise the base description.
 */
package icons;

/**
 * Marks the start or the end of a view's transaction in the undo history, around the model
 * changes recorded in between. Undo reaches the start last, so the start runs the sequence once
 * the model changes are undone; redo reaches the end last, so the end runs it once they are
 * redone.
 */
public class TransactionBoundary extends UndoEdit {
	private final TransactionManager manager;
	private final boolean start;
	private final EventSequence sequence;
	/** Whether undo and redo run the sequence (its edits and listeners) at this boundary. */
	private final boolean runsSequence;

	public TransactionBoundary(TransactionManager manager, boolean start, EventSequence sequence) {
		this(manager, start, sequence, true);
	}

	public TransactionBoundary(TransactionManager manager, boolean start, EventSequence sequence, boolean runsSequence) {
		this.manager = manager;
		this.start = start;
		this.sequence = sequence;
		this.runsSequence = runsSequence;
	}

	@Override
	public void undo() {
		if (start && runsSequence && sequence != null) {
			sequence.undone();
		}
	}

	@Override
	public void prepareRedo() {
		if (!start && runsSequence && sequence != null) {
			sequence.redone();
		}
	}

	@Override
	public String describe() {
		return manager != null && manager.getName() != null ? manager.getName() : super.describe();
	}
}
