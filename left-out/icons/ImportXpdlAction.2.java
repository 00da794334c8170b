package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportXpdlAction</b> is the action which imports XPDL to the project.
 *
 */
public class ImportXpdlAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportXpdlAction() {
        super(Messages.getInstance()
                .getString("XPDL (2.1)..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportXPDL.png"), true);
        setMnemonicKey('x');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the XPDL import flag must hold; either one false makes
        // the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_XPDL) {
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
        // All import work is delegated to the tool actions service, and this class keeps no state
        // of its own.
        ServiceLocator.getInstance().getService().getToolActions()
                .importXpdl();
    }
}
