package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ProjectManagementLookupsAction</b> it is the action to show Project
 * Management Look Up Dialog
 *
 */
public class ProjectManagementLookupsAction extends UmlAction {

    /**
     * Constructor.
     */
    public ProjectManagementLookupsAction() {
        super(Messages.getInstance().getString("Project Management Look-ups..."), IconLoader
                .getIcon("icons/toolbar/empty.gif"));
        setMnemonicKey('L');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // This action is gated by a ModelFeatures flag rather than a ProjectFeatures flag.
        // Modeling availability must also hold.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ModelFeatures.PROJECT_MANAGEMENT_LOOKUPS) {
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
        ServiceLocator.getInstance().getService().getToolActions().showProjectManagementLookups();
    }
}
