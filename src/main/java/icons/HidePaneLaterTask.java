/*
 * Runnable that hidePaneLater queues so that the hide event fires on the event dispatch thread.
 */
package icons;

class HidePaneLaterTask implements Runnable {
    final MessagePane messagePane;

    HidePaneLaterTask(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void run() {
        this.messagePane.fireHidden();
    }
}
