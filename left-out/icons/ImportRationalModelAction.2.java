package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportRationalModelAction</b> is the action which imports Rational Model
 * to the project.
 *
 */
public class ImportRationalModelAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportRationalModelAction() {
        super(Messages.getInstance()
                .getString("Rational Model..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportRSA.png"), true);
        setMnemonicKey('A');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the Rational Model import flag must hold; either one
        // false makes the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_RATIONAL_MODEL) {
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
                .importRationalModel();
    }
}
