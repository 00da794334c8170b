package icons;

/**
 * A step that an editor's undo history takes as it is (see UndoHistory.recordEdit): the edits
 * and change sets of the editors are such steps.
 */
public interface UndoableStep extends TrackedItem {
}
