package icons;

import java.awt.event.ActionEvent;

/**
 * <b>InstantReverseJavaToSequenceAction</b> is the action to enable instant
 * reverse Java to sequence diagram
 *
 */
public class InstantReverseJavaToSequenceAction extends UmlAction {

    /**
     * Constructor.
     */
    public InstantReverseJavaToSequenceAction() {
        super(Messages.getInstance().getString(
                "Instant Reverse Java to Sequence Diagram..."));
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
        // Requires the sequence-diagram instant reverse flag and modeling availability. The flag
        // is checked first.
        if (!ProjectFeatures.INSTANT_REVERSE_SEQUENCE) {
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
        ServiceLocator.getInstance().getService().getToolActions()
                .showInstantReverseSequence();
    }
}
