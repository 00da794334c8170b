package icons;

import java.awt.event.ActionEvent;

/**
 * <b>KeyManagerAction</b> is the action to manage keys.
 *
 */
public class KeyManagerAction extends UmlAction {

    /**
     * Constructor.
     */
    public KeyManagerAction() {
        super(Messages.getInstance().getString("Key Manager..."), IconLoader
                .getIcon("icons/toolbar/empty.gif"));
        setMnemonicKey('M');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Needs only an open project, not modeling availability, in addition to the key manager
        // flag.
        if (!ProjectFeatures.KEY_MANAGER) {
            return false;
        }
        return AppState.getInstance().isProjectAvailable();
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
        ServiceLocator.getInstance().getService().getToolActions().showKeyManager();
    }
}
