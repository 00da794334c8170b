package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportVisioAction2</b> is the action which imports Visio to the project.
 *
 */
public class ImportVisioAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ImportVisioAction2() {
        super(Messages.getInstance().getString("Visio..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportVisio.png"), true);
        setMnemonicKey('V');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // The static feature flag is checked before the application state. The result matches the
        // other import actions: both checks must pass.
        if (!ProjectFeatures.IMPORT_VISIO) {
            return false;
        }
        return (AppState.getInstance().isModelingAvailable());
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
                .importVisio();
    }
}
