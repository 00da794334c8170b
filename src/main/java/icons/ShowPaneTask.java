/*
 * Runnable that showPane queues to fire the show event on the dispatch thread.
 */
package icons;

class ShowPaneTask implements Runnable {
    final MessagePane messagePane;

    ShowPaneTask(MessagePane messagePane) {
        this.messagePane = messagePane;
    }

    public void run() {
        this.messagePane.fireShown();
    }
}
