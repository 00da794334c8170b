package icons;

/**
 * Returns focus to the owner of the full-screen dialog.
 */
class FocusOwnerTask implements Runnable {
    final FullScreenWindowTracker owner;

FocusOwnerTask(FullScreenWindowTracker owner) {
    this.owner = owner;
}

@Override
public void run() {
    // FullScreenPanel.frame must still be set when this deferred task runs.
    FullScreenPanel.frame.getOwner().requestFocus();
}
}
