package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ProjectPublisherAction</b> is the action for the project publisher.
 * 
 */
public class ProjectPublisherAction extends UmlAction {

    /**
     * Constructor.
     */
    public ProjectPublisherAction() {
        super(Messages.getInstance().getString(
                "Project Publisher..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ProjectPublisher.png"));
        setMnemonicKey('B');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Needs only an open project, not modeling availability, in addition to the publisher
        // flag.
        if (ProjectFeatures.PROJECT_PUBLISHER) {
            return AppState.getInstance().isProjectAvailable();
        }
        return false;
    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // Opening the publisher is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions().showProjectPublisher();
    }
}
