/*
 * Deferred task that moves keyboard focus to the viewer's contents tree; show queues it with
 * invokeLater.
 */
package icons;

class HelpFocusTask implements Runnable {
    final HelpViewer helpPanel;
    final HelpViewer owner;

    HelpFocusTask(HelpViewer owner, HelpViewer helpPanel) {
        this.owner = owner;
        this.helpPanel = helpPanel;
    }

    public void run() {
        helpPanel.tocTree.requestFocus();
    }
}
