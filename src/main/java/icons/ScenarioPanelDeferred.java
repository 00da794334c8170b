/*
 * A queued Runnable that only calls back into the panel; runDeferredUpdate does the check for
 * whether the update is still due.
 */
package icons;

/**
 * Runs the panel's deferred update later on the event thread, if it is still due then.
 */
class ScenarioPanelDeferred implements Runnable {
    final ScenarioPanel panel;

    ScenarioPanelDeferred(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.runDeferredUpdate();
    }
}
