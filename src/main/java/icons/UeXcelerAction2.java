package icons;

import java.awt.event.ActionEvent;

/**
 * <b>UeXcelerAction2</b> is the action to open UeXceler.
 *
 */
public class UeXcelerAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public UeXcelerAction2() {
        super(Messages.getInstance().getString("UeXceler"), IconLoader
                .getIcon("icons/VPUML/toolbar/UeXceler/UeXceler18.png"));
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
        // Requires the UeXceler flag and modeling availability. The flag is checked first.
        if (ProjectFeatures.UEXCELER) {
            return AppState.getInstance().isModelingAvailable();
        }
        return false;
    }

    /**
     * Called when the action is actually performed.
     *
     * @param e an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Opening it is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions()
                .showUeXceler();
    }
}
