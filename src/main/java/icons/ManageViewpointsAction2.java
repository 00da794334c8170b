package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ManageViewpointsAction2</b> is the action to show viewpoints management
 * dialog.
 *
 */
public class ManageViewpointsAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ManageViewpointsAction2() {
        super(Messages.getInstance().getString("Manage Viewpoints..."), IconLoader
                .getIcon("icons/toolbar/empty.gif"));
        setMnemonicKey('p');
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
        if (!ModelFeatures.MANAGE_VIEWPOINTS) {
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
        ServiceLocator.getInstance().getService().getToolActions().showManageViewpoints();
    }
}
