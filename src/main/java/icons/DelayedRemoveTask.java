package icons;

class DelayedRemoveTask implements Runnable {
    final StatusBar owner;

DelayedRemoveTask(StatusBar owner) {
    this.owner = owner;
}

public void run() {
    // take a nap...
    try {
        // An interrupt cuts the five-second wait short, and the restore below still runs.
        Thread.sleep(5000L);
    } catch (InterruptedException ie) {
    }
    // only the most recently scheduled task restores the status
    if (this == owner.pendingTask) {
        owner.clearStatusIconByType(owner.pendingKind);
        owner.setMessageAction(owner.pendingAction);
        owner.setDetailText(owner.pendingText);
        owner.pendingTask = null;
    }
}
}
