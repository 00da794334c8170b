package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportRoseAction2</b> is the action which imports Rose project to the
 * project.
 *
 */
public class ImportRoseAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ImportRoseAction2() {
        super(
                Messages.getInstance().getString(
                        "Rose Project..."),
                IconLoader.getIcon("icons/VPUML/toolbar/ImportRose.png"), true);
        setMnemonicKey('R');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the Rose import flag must hold; either one false makes
        // the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_ROSE) {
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
        ServiceLocator.getInstance().getService().getToolActions().importRose();
    }
}
