/*
 * Menu action that starts use case scheduling through the controller. It is offered only while a
 * project is open and the use case scheduling flag is set, and the project check comes first.
 */
package icons;

import java.awt.event.ActionEvent;

public class UseCaseSchedulingAction extends UmlAction {
	public UseCaseSchedulingAction() {
        super(Messages.getInstance().getString("Use Case Scheduling..."), IconLoader.load("icons/VPUML/diagram/UseCaseScheduling.png")); //$NON-NLS-1$
        setMnemonicKey('U');
    }

	@Override
	protected boolean isAvailable() {

    	if (!AppState.getInstance().isProjectOpen()) {
            return false;
        }

        return FeatureFlags.useCaseSchedulingEnabled;
	}

	@Override
	protected void perform(ActionEvent event) {
        ServiceLocator.getInstance().getService().getController().useCaseScheduling();
	}
}
