package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportXmiAction</b> is the action which imports XMI to the project.
 *
 */
public class ImportXmiAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportXmiAction() {
        super(Messages.getInstance().getString("XMI..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportXMI.png"), true);
        setMnemonicKey('X');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the XMI import flag must hold; either one false makes the
        // action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_XMI) {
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
                .importXmi();
    }
}
