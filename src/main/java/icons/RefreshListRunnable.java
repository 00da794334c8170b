/*
 * When run, calls refresh on the panel's list field; it does not switch threads itself.
 */
package icons;

/**
 * Refreshes the panel's list on the event thread (see NotificationPanel.refreshDisplay).
 */
class RefreshListRunnable implements Runnable {
    final NotificationPanel panel;

    RefreshListRunnable(NotificationPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.list.refresh();
    }
}
