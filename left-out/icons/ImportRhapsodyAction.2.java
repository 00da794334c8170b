package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportRhapsodyAction</b> is the action which imports Rational Rhapsody
 * project to the project.
 *
 */
public class ImportRhapsodyAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportRhapsodyAction() {
        super(Messages.getInstance()
                .getString("Rational Rhapsody Project..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportRhapsody.png"), true);
        setMnemonicKey('T');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the Rhapsody import flag must hold; either one false
        // makes the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_RHAPSODY) {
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
                .importRhapsody();
    }
}
