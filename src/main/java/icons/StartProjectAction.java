/*
 * Toggles the application between started and unloaded. isAvailable keeps the label as "Start {0}"
 * or "Unload {0}" to match AppState. perform refuses to run without an open project, and otherwise
 * hands the work to StartProjectTask, running it inline in synchronous environments or on a new
 * thread otherwise.
 */
package icons;

import java.awt.event.ActionEvent;

public class StartProjectAction extends UmlAction {
    /**
     * Both labels embed the product name and are fixed at construction for comparison with NAME.
     */
    private String startLabel = Messages.getInstance().getString("Start {0}",new String[] {ProductInfo.getProductName()});

    private String unloadLabel = Messages.getInstance().getString("Unload {0}",new String[] {ProductInfo.getProductName()});

    public StartProjectAction() {
        super(Messages.getInstance().getString("Start {0}",new String[] {ProductInfo.getProductName()}), ActionIcons.getStartIcon());
    }

    @Override
    protected boolean isAvailable() {
        // Always returns true; the call exists to swap the label, from "Start" to "Unload" once
        // started and back once stopped.
        String name = getValue(NAME).toString();
        AppState appState = AppState.getInstance();

        if (name.equals(startLabel) && appState.isStarted()) {
            putValue(NAME, unloadLabel);
        }
        if (name.equals(unloadLabel) && !appState.isStarted()) {
            putValue(NAME, startLabel);
        }

        return true;
    }

    @Override
    protected void perform(ActionEvent actionEvent) {
        // Without an open project a message is shown over the main frame and nothing starts or
        // stops.
        if (IdeProjectManager.getDefault().getOpenProject() == null) {
            String startString = Messages.getInstance().getString("Please select a project before start {0}.", ProductInfo.getProductName());
            String caption = ProductInfo.getProductName();
            int style = 0x02;
            Dialogs.showMessage(IdeProjectManager.getDefault().getMainFrame(), startString, caption, style);

            return;
        }
        // The task decides whether to start or stop from AppState when it runs, not from the
        // label.
        Runnable task = new StartProjectTask(this);

        if (Environment.isSynchronous()) {
            task.run();
        } else {
            // Off the synchronous path, the start or unload runs on its own thread, so perform
            // returns before it finishes.
            new Thread(task).start();
        }
    }

}
