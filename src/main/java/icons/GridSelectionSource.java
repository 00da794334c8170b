package icons;

/**
 * What a grid view's selection is published through; undoable grid changes take their event
 * sequence from it, so that undo and redo bring back the selection too.
 */
public interface GridSelectionSource {

	/** A new event sequence for one undoable change of the grid. */
	EventSequence newSequence();
}
