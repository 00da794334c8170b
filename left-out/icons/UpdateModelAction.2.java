package icons;

import java.awt.event.ActionEvent;

/**
 * Delegates its label, icon, state and work to {@link UpdateModel}.
 */
public class UpdateModelAction extends UmlAction {

	public UpdateModelAction() {
		// The label and icon are read once, at construction.
		super(UpdateModel.getLabel(), UpdateModel.getIcon());
	}

        @Override
	protected void perform(ActionEvent e) { 
                // The same false argument goes to both the update and its availability check.
                UpdateModel.updateModel(false);
	}
	
        @Override
	protected boolean isAvailable() {	
                return UpdateModel.isUpdateModelEnabled(false);
	}
}
