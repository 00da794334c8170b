/*
 * Runnable that showPaneLater queues so that the show event fires on the event dispatch thread.
 */
package icons;

class ShowPaneLaterTask implements Runnable {
    final MessagePane messagePane;

    ShowPaneLaterTask(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void run() {
        this.messagePane.fireShown();
    }
}
