package icons;

import java.awt.event.ActionEvent;

/**
 * <b>StoryboardAction2</b> is the action to open storyboard diagram.
 *
 */
public class StoryboardAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public StoryboardAction2() {
        super(Messages.getInstance().getString("Storyboard"), IconLoader
                .getIcon("icons/VPUML/diagram/wireframediagram/WireframeScenario.png"));
        setMnemonicKey('W');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Requires the storyboard flag and modeling availability. The flag is checked first.
        if (ProjectFeatures.STORYBOARD) {
            return AppState.getInstance().isModelingAvailable();
        } else {
            return false;
        }
    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Opening it is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions().showStoryboard();
    }
}
