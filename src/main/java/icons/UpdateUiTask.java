/*
 * A Runnable that calls updateUI on the tree; refreshUi posts it to the event thread.
 */
package icons;

class UpdateUiTask implements Runnable {
    final FileTree tree;

    UpdateUiTask(FileTree tree) {
        this.tree = tree;
    }

    public void run() {
        tree.updateUI();
    }
}
