package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ProjectOptionsAction2</b> is the action to show project options dialog.
 *
 */
public class ProjectOptionsAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ProjectOptionsAction2() {
        super(Messages.getInstance().getString("Project Options..."), IconLoader
                .getIcon("icons/toolbar/empty.gif"));
        setMnemonicKey('P');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // The only condition is an open project; no feature flag or modeling availability is
        // checked.
        if (!AppState.getInstance().isProjectAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Opening the dialog is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions().showProjectOptions();
    }
}
