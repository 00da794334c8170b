package icons;

import java.awt.event.ActionEvent;

/**
 * <b>InstantReverseAction</b> is the action of the instant reverse menu item.
 *
 */
public class InstantReverseAction extends UmlAction {

    /**
     * Constructor.
     */
    public InstantReverseAction() {
        super(Messages.getInstance().getString("Instant Reverse..."), IconLoader
                .getIcon("icons/VPUML/toolbar/InstantReverse.png"));
        setMnemonicKey('I');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Requires the instant reverse flag and modeling availability. The flag is checked first.
        if (!ProjectFeatures.INSTANT_REVERSE) {
            return false;
        }
        return AppState.getInstance().isModelingAvailable();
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
        ServiceLocator.getInstance().getService().getToolActions().showInstantReverse();
    }
}
