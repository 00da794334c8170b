/*
 * Wraps a change in a change batch. When both an undo manager and a new event sequence exist, it
 * also places the change between an opening and a closing transaction boundary.
 */
package icons;

/**
 * Runs a model change made in a details tab as one undoable transaction of the tab's transaction
 * manager: the change is recorded between the two transaction boundaries, and the callback is told
 * when the transaction was undone or redone, so the tab shows the model again.
 */
final class TabEditRecorder {

    private TabEditRecorder() {
    }

    static void run(TransactionManager manager, SequenceCallback onUndoRedo, Runnable change) {
        UndoManager undoManager = UndoManager.getInstance();
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        EventSequence sequence = manager == null ? null : manager.newSequence();
        // Without an undo manager, or without a manager that gives a sequence, the change still
        // runs inside the batch but is not recorded for undo.
        boolean recorded = undoManager != null && sequence != null;
        try {
            if (recorded) {
                undoManager.record(new TransactionBoundary(manager, true, sequence));
                if (onUndoRedo != null) {
                    sequence.add(new SequenceStep(onUndoRedo));
                }
            }
            change.run();
        } finally {
            // The closing boundary and the batch end run even if the change throws, so neither the
            // transaction nor the batch is left open.
            if (recorded) {
                undoManager.record(new TransactionBoundary(manager, false, sequence));
            }
            batch.end();
        }
    }

    /** Runs the change as run does; refresh shows the model again now and after each undo or redo. */
    static void runAndRefresh(TransactionManager manager, Runnable refresh, Runnable change) {
        // The callback ignores its arguments. Refresh also runs once, right after the change.
        run(manager, (source, redone) -> refresh.run(), change);
        refresh.run();
    }
}
