/*
 * Clears the panel's pending flag before refreshing, so a request made during the refresh is not
 * wiped out afterwards.
 */
package icons;

/**
 * The update that is due after the panel is activated: the editors and the scenario list are
 * read again from the model.
 */
class ScenarioPanelRunnable implements Runnable {
    final ScenarioPanel panel;

    ScenarioPanelRunnable(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.needsDeferredUpdate = false;
        panel.refresh();
    }
}
